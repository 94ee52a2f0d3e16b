// Stand-in for Facebook Audience Network's interstitial (an ad service, not served): loaded until
// shown; show() reports displayed and the impression, then dismissed, posted on the main looper.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends AdBase {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        InterstitialAdListener l = (InterstitialAdListener) listener;
        // Dismissal comes at once here, not when the user closes it.
        main.post(() -> {
            l.onInterstitialDisplayed(this);
            l.onLoggingImpression(this);
            l.onInterstitialDismissed(this);
        });
        return true;
    }
}
