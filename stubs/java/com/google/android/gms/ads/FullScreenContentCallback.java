// Stand-in for Google Mobile Ads' FullScreenContentCallback (an ad service, not served).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
