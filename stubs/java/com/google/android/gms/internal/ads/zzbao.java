// Stand-in for Google Mobile Ads' logger (an ad service, not served).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzbao {

    public static void zzc(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void zzd(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
