/*
 * Runs the same splash flow as the AdMob splash listener, but for a Facebook interstitial. When
 * the ad loads, the splash container shows for five seconds and then the ad is shown. Dismissal or
 * any error opens the next screen, chosen by the first ad entry's tapToStart flag. Display, click
 * and impression events are ignored.
 */
package app.ads.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.weltevo.activity.StartActivity;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;
import com.weltevo.localad.Krishana_GIF_StartActivity;

public class SplashInterstitialListener implements InterstitialAdListener {
    public final Krishana_GIF_Splace_Activity activity;

    public SplashInterstitialListener(Krishana_GIF_Splace_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent;
        // The first entry of the static list is read unchecked, so the list must hold at least one
        // entry when this runs.
        if (Krishana_GIF_Splace_Activity.adList.get(0).tapToStart.equals("on")) {
            intent = new Intent(activity, Krishana_GIF_StartActivity.class);
        } else {
            intent = new Intent(activity, StartActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Intent intent;
        if (Krishana_GIF_Splace_Activity.adList.get(0).tapToStart.equals("on")) {
            intent = new Intent(activity, Krishana_GIF_StartActivity.class);
        } else {
            intent = new Intent(activity, StartActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.adContainer.setVisibility(View.VISIBLE);

        // After a five-second delay the container is hidden and the interstitial is shown, posted
        // to the looper of the thread that delivered onAdLoaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.adContainer.setVisibility(View.GONE);
                activity.fbInterstitial.show();
            }
        }, 5000);

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
