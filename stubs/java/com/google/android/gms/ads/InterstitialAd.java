// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not served): a load succeeds for a
// non-empty unit id and fails for an empty one; show() reports the impression, then closed. All
// callbacks are posted on the main looper. Some callers name it d.c.b.b.a.n.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzzl;

import d.c.b.b.a.c_2;
import d.c.b.b.a.o;

public class InterstitialAd {

    public final Slot a = new Slot();
    private c_2 listener = new c_2();

    public InterstitialAd(Context context) {
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean a() {
        return a.loaded;
    }

    public class Slot {
        private final Handler main = new Handler(Looper.getMainLooper());
        private String adUnitId = "";
        private boolean loaded;

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void zza(zzzl request) {
            main.post(() -> {
                if (adUnitId != null && !adUnitId.isEmpty()) {
                    loaded = true;
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(3);
                    listener.onAdFailedToLoad(new o());
                }
            });
        }

        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            main.post(() -> {
                listener.onAdImpression();
                listener.onAdClosed();
            });
        }
    }
}
