// Stand-in for Google Mobile Ads' native ad loader (an ad service, not served): a request with a
// non-empty unit id delivers a native ad to the listener, posted on the main looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.c.b.b.a.c0.n;

public class zzxj {
    private final String adUnitId;
    private zzahi listener;

    zzxj(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void zza(zzahi listener) throws RemoteException {
        this.listener = listener;
    }

    public zzxj zzrf() throws RemoteException {
        return this;
    }

    public void zzb(zzvr request) throws RemoteException {
        if (listener != null && adUnitId != null && !adUnitId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.listener.a(new n(adUnitId)));
        }
    }
}
