/*
 * Moves the tap-to-start screen onward when its Google Mobile Ads interstitial closes, based on
 * the activity's actionSource. A value of 1 opens StartActivity with CLEAR_TOP. A value of 2 opens
 * the thank-you activity and finishes this one. In both cases a fresh interstitial is then
 * requested. Any other value leaves the screen where it is.
 */
package app.ads.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import com.weltevo.activity.StartActivity;
import com.weltevo.localad.Krishana_GIF_App_Thanku;
import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

public class TapToStartAdListener extends AdListener {
    public final Krishana_GIF_TapToStartActivity activity;

    public TapToStartAdListener(Krishana_GIF_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // Load failures are only handed to the base class; nothing is retried here.
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdClosed() {
        if (activity.actionSource == 1) {
            Intent appsIntent = new Intent(activity, StartActivity.class);
            appsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(appsIntent);
            activity.requestInterstitialAd();
        }
        if (activity.actionSource == 2) {
            Intent thankIntent = new Intent(activity, Krishana_GIF_App_Thanku.class);
            thankIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(thankIntent);
            activity.finish();
            activity.requestInterstitialAd();
        }
    }
}
