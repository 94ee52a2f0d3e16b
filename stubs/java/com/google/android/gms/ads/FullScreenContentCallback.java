// Stand-in for Google Mobile Ads' FullScreenContentCallback (an ad service, not served): a() is
// the dismissed callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void a() {
    }
}
