// Stand-in for Google Mobile Ads' AdLoader (an ad service, not served): holds the context and the
// built loader that the native ad request goes through. Some callers name it d.c.b.b.a.e_2.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzxj;

public class AdLoader {
    public final Context a;
    public final zzxj b;

    public AdLoader(Context context, zzxj loader) {
        this.a = context;
        this.b = loader;
    }
}
