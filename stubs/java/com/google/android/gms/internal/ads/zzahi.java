// Stand-in for Google Mobile Ads' native-ad listener wrapper (an ad service, not served).
package com.google.android.gms.internal.ads;

import d.c.b.b.a.c0.n;

public class zzahi {
    final n.a listener;

    public zzahi(n.a listener) {
        this.listener = listener;
    }
}
