package app.nativeads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.weltevo.R;
import com.weltevo.activity.StartActivity;

import d.c.b.b.a.c0.n;

/**
 * Shows a loaded native ad in the start activity's small template view. Unlike the medium
 * templates, no styles object is set here.
 */
public class StartNativeAdListener implements n.a {

    public final StartActivity activity;

    public StartNativeAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(n nativeAd) {
        //native small ad
        TemplateView template = activity.findViewById(R.id.admobsmallnative);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeAd);
    }
}
