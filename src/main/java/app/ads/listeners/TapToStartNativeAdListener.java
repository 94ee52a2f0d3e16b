package app.ads.listeners;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

/**
 * Fills the admobsmallnative template once a native ad has loaded.
 */
public class TapToStartNativeAdListener implements d.c.b.b.a.c0.n.a {
    public final Krishana_GIF_TapToStartActivity activity;

    public TapToStartNativeAdListener(Krishana_GIF_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.c.b.b.a.c0.n nativeAd) {
        // Show the ad.
        TemplateView template = activity.findViewById(R.id.admobsmallnative);
        // The template is made visible only when an ad has actually arrived.
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeAd);
    }
}
