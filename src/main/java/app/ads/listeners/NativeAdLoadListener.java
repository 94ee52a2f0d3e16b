/*
 * Shows a loaded native ad in the start activity's small native template view, making that view
 * visible first.
 */
package app.ads.listeners;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_StartActivity;

public class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Krishana_GIF_StartActivity activity;

    public NativeAdLoadListener(Krishana_GIF_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        activity.findViewById(R.id.admobsmallnative).setVisibility(View.VISIBLE);
        // This is the same view as above, now typed as a TemplateView so the ad can be bound to
        // it.
        TemplateView template = activity.findViewById(R.id.admobsmallnative);
        template.setNativeAd(nativeAd);
    }
}
