// Stand-in for Google Mobile Ads' request builder (an ad service, not served): zzcg names a test
// device, which only the real service reads.
package com.google.android.gms.internal.ads;

public class zzzo {

    public void zzcg(String deviceId) {
    }
}
