// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not served): a load succeeds for a
// non-empty unit id and fails for an empty one; show() reports the impression, then closed. All
// callbacks are posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener();
    private String adUnitId = "";
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                loaded = true;
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
                listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Closed follows the impression at once here; the real ad reports closed only after the
        // user dismisses it.
        main.post(() -> {
            listener.onAdImpression();
            listener.onAdClosed();
        });
    }
}
