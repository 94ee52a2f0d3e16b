package app.nativeads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.zzahi;
import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzbao;
import com.google.android.gms.internal.ads.zzvr;
import com.google.android.gms.internal.ads.zzww;
import com.google.android.gms.internal.ads.zzxj;
import com.google.android.gms.internal.ads.zzzl;
import com.google.android.gms.internal.ads.zzzo;

import d.c.b.b.a.c0.n;

/**
 * Requests an admob native ad for the gallery screens, the way Krishana_GIF_StartActivity does.
 */
public class AdmobNative {

    public static void load(Context context, String adUnitId, n.a listener) {
        try {
            zzxj loaderBuilder = zzww.zzqx().zzb(context, adUnitId, new zzank());
            loaderBuilder.zza(new zzahi(listener));
            AdLoader adLoader = new AdLoader(context, loaderBuilder.zzrf());
            zzzo requestBuilder = new zzzo();
            requestBuilder.zzcg("B3EEABB8EE11C2BE770B684D95219ECB");
            adLoader.b.zzb(zzvr.zza(adLoader.a, new zzzl(requestBuilder)));
        } catch (RemoteException e) {
            zzbao.zzc("Failed to load ad.", e);
        }
    }
}
