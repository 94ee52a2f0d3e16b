// Stand-in for Google Mobile Ads' ad-loader factory (an ad service, not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzww {
    private static final zzww INSTANCE = new zzww();

    public static zzww zzqx() {
        return INSTANCE;
    }

    public zzxj zzb(Context context, String adUnitId, zzank adapter) {
        return new zzxj(adUnitId);
    }
}
