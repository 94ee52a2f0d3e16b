/*
 * An AdMob interstitial listener for ImageAdapter. Closing the ad opens ImageActivity with the
 * adapter's selected file, then loadAdmobRequest on the adapter fetches the next ad.
 */
package app.gif.adapter;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import com.weltevo.activity.ImageActivity;

public class ImageInterstitialCloseListener extends AdListener {

    public final ImageAdapter adapter;

    public ImageInterstitialCloseListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Only passes the error code to the base class. No retry happens here.
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(adapter.context, ImageActivity.class);
        intent.putExtra("filename", adapter.fileNames[adapter.selectedIndex]);
        adapter.context.startActivity(intent);
        adapter.loadAdmobRequest();
    }
}
