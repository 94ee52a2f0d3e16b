/*
 * Sends the tap-to-start screen on when its Facebook Audience Network interstitial is dismissed,
 * based on the activity's actionType. A value of 1 opens StartActivity with CLEAR_TOP. A value of
 * 2 opens the thank-you activity and finishes this one. Either way the same InterstitialAd is
 * loaded again. The other callbacks do nothing.
 */
package app.ads.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.weltevo.activity.StartActivity;
import com.weltevo.localad.Krishana_GIF_App_Thanku;
import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

public class TapToStartInterstitialListener implements InterstitialAdListener {
    public final Krishana_GIF_TapToStartActivity activity;

    public TapToStartInterstitialListener(Krishana_GIF_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(final Ad ad)
    {
        // This path reads actionType, not the actionSource used by the Google listener. With 1 the
        // activity is not finished here; CLEAR_TOP removes it only if a StartActivity instance
        // already sits below it in the task.
        if(activity.actionType == 1){
            Intent appsIntent = new Intent(activity, StartActivity.class);
            appsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(appsIntent);
            activity.interstitialAd.loadAd();
        }
        if(activity.actionType == 2){
            Intent thanks = new Intent(activity, Krishana_GIF_App_Thanku.class);
            thanks.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(thanks);
            // finish() comes after startActivity, so the thank-you screen takes this one's place
            // before the ad is reloaded.
            activity.finish();
            activity.interstitialAd.loadAd();
        }
    }

    @Override
    public void onError(final Ad ad, final AdError error)
    {

    }

    @Override
    public void onAdLoaded(final Ad ad)
    {

    }

    @Override
    public void onLoggingImpression(final Ad ad)
    {

    }

    @Override
    public void onInterstitialDisplayed(final Ad ad)
    {

    }

    @Override
    public void onAdClicked(final Ad ad)
    {

    }
}
