/*
 * An AdMob interstitial listener for the GIF grid. When the ad is closed, it opens
 * FullScreenActivity for the GIF chosen before the ad was shown, then asks the adapter for a fresh
 * ad.
 */
package app.gif.adapter;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import com.weltevo.activity.FullScreenActivity;

public class FullScreenInterstitialCloseListener extends AdListener {

    public final GifAdapter adapter;

    public FullScreenInterstitialCloseListener(GifAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(adapter.context, FullScreenActivity.class);
        intent.putExtra("filename", adapter.fileNames[adapter.selectedIndex]);
        adapter.context.startActivity(intent);
        // The adapter builds the request and loads it into its admobInterstitial, so the next tap
        // can find a loaded ad.
        adapter.requestAdmobInterstitial();
    }
}
