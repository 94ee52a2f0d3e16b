/*
 * One static helper: it builds an AdLoader for the given unit id that hands unified native ads to
 * the listener, then starts a single load with a request that names a test device. It returns
 * nothing, and the ad, if any, arrives later through the listener.
 */
package app.nativeads;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Requests an admob native ad for the gallery screens, the way Krishana_GIF_StartActivity does.
 */
public class AdmobNative {

    public static void load(Context context, String adUnitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forUnifiedNativeAd(listener).build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }
}
