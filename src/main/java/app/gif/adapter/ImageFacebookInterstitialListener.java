/*
 * A Facebook interstitial listener for ImageAdapter. When the user dismisses the ad, it opens
 * ImageActivity with the adapter's file at selectedIndex, then reloads the adapter's
 * interstitialAd. The other callbacks are empty.
 */
package app.gif.adapter;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.weltevo.activity.ImageActivity;

public class ImageFacebookInterstitialListener implements InterstitialAdListener {

    /**
     * The adapter supplies context, fileNames, selectedIndex and interstitialAd, all read only
     * when the ad is dismissed.
     */
    public final ImageAdapter adapter;

    public ImageFacebookInterstitialListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(adapter.context, ImageActivity.class);
        intent.putExtra("filename", adapter.fileNames[adapter.selectedIndex]);
        adapter.context.startActivity(intent);
        // Calls loadAd() on the same ad object so a later show can find a loaded ad again.
        adapter.interstitialAd.loadAd();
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

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
