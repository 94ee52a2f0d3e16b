// Stand-in for Google Mobile Ads' AppOpenAd (an ad service, not served): load() delivers an ad for
// a non-empty unit id, and show() ends in the dismissed callback. Both post on the main looper.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        if (adUnitId != null && !adUnitId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
        }
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        // Dismissal is posted at once, with nothing shown; the real ad waits until the user closes
        // it.
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
