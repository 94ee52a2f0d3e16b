// Stand-in for Google Mobile Ads' request parcel (an ad service, not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzvr {

    public static zzvr zza(Context context, zzzl request) {
        return new zzvr();
    }
}
