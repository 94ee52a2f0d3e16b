/*
 * A Facebook interstitial listener for the GIF grid. Once the user closes an ad shown by a tap, it
 * opens FullScreenActivity for the tapped GIF and starts loading the next ad. The other callbacks
 * do nothing.
 */
package app.gif.adapter;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.weltevo.activity.FullScreenActivity;

public class FullScreenFacebookInterstitialListener implements InterstitialAdListener {

    /**
     * The adapter supplies context, fileNames, selectedIndex and facebookInterstitial, all read
     * when the ad is dismissed.
     */
    public final GifAdapter adapter;

    public FullScreenFacebookInterstitialListener(GifAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(adapter.context, FullScreenActivity.class);
        // The GIF click handler stores selectedIndex before it calls show(), so the index still
        // names the tapped GIF when this callback arrives.
        intent.putExtra("filename", adapter.fileNames[adapter.selectedIndex]);
        adapter.context.startActivity(intent);
        // Reloads the same ad object so a later tap can show an ad again. Until it has loaded, the
        // click handler opens the GIF directly.
        adapter.facebookInterstitial.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
