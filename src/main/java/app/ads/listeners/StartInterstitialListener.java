/*
 * Facebook-interstitial counterpart of the start screen's AdMob listener: dismissing the ad opens
 * the tap-to-start screen and reloads the same interstitial object. Display, error, load, click
 * and impression events do nothing.
 */
package app.ads.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.weltevo.localad.Krishana_GIF_StartActivity;
import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

public class StartInterstitialListener implements InterstitialAdListener {
    public final Krishana_GIF_StartActivity activity;

    public StartInterstitialListener(Krishana_GIF_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(activity, Krishana_GIF_TapToStartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        activity.startActivity(intent);

        // Reloads the activity's existing interstitial so a later show call has fresh content. A
        // failed reload reaches onError, which does nothing.
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
