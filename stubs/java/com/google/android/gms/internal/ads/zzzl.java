// Stand-in for Google Mobile Ads' built ad request (an ad service, not served).
package com.google.android.gms.internal.ads;

public class zzzl {

    public zzzl(zzzo builder) {
    }
}
