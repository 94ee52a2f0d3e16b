/*
 * When the start screen's AdMob interstitial closes, opens the tap-to-start screen and asks the
 * start activity to load a fresh ad. Load results are otherwise ignored.
 */
package app.ads.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.weltevo.localad.Krishana_GIF_StartActivity;
import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

public class StartAdListener extends AdListener {
    public final Krishana_GIF_StartActivity activity;

    public StartAdListener(Krishana_GIF_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Krishana_GIF_TapToStartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        activity.startActivity(intent);

        // A new request is made after each close, because an interstitial that has been shown
        // cannot be shown again.
        activity.loadAdMobRequest();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
    }
}
