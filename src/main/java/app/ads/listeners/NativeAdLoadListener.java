package app.ads.listeners;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_StartActivity;

public class NativeAdLoadListener implements d.c.b.b.a.c0.n.a {
    public final Krishana_GIF_StartActivity activity;

    public NativeAdLoadListener(Krishana_GIF_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.c.b.b.a.c0.n nativeAd) {
        // The view is made visible before the ad is bound. Both lookups use admobsmallnative,
        // which must be a TemplateView in the layout.
        activity.findViewById(R.id.admobsmallnative).setVisibility(View.VISIBLE);
        TemplateView template = activity.findViewById(R.id.admobsmallnative);
        template.setNativeAd(nativeAd);
    }
}
