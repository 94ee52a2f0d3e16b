/*
 * Runs the splash screen's AdMob interstitial flow. When the interstitial loads, the splash ad
 * container shows for two seconds before the ad appears. When the ad closes or fails to load, the
 * splash activity moves on. The first entry of the static ad list picks the next screen: a
 * tapToStart value of "on" opens the start activity, and any other value opens StartActivity. The
 * first impression also posts the package name to an impression service.
 */
package app.ads.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.weltevo.activity.StartActivity;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;
import com.weltevo.localad.Krishana_GIF_StartActivity;
import com.loopj.android.http.RequestParams;

public class SplashAdListener extends AdListener {
    public final Krishana_GIF_Splace_Activity activity;

    public SplashAdListener(Krishana_GIF_Splace_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent;
        // The first entry is read without a size check, so the list must hold at least one entry
        // by the time the ad closes.
        if (Krishana_GIF_Splace_Activity.adList.get(0).tapToStart.equals("on")) {
            intent = new Intent(activity, Krishana_GIF_StartActivity.class);
        } else {
            intent = new Intent(activity, StartActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // Finishing removes the splash screen, so Back does not return to it.
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {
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
    public void onAdLoaded() {
        activity.adContainer.setVisibility(View.VISIBLE);

        // After two seconds the container is hidden and the loaded interstitial is shown. The
        // Handler uses the looper of the thread that delivered onAdLoaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.adContainer.setVisibility(View.GONE);
                activity.admobInterstitial.show();
            }
        }, 2000);

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();

        String impressionKey = "adImpression";

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean flag = preferences.getBoolean(impressionKey, false);

        // Reports the first impression only once per install
        if (!flag) {
            RequestParams params = new RequestParams();
            params.put("packagename", activity.context.getPackageName());
            activity.secondaryClient.post("http://adservice.example/localadservice/updateimpression.php", params, new SplashUpdateHandler(activity));
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(impressionKey, true);
            editor.apply();
        }
    }
}
