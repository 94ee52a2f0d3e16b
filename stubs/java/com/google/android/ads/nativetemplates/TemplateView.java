// Stand-in for the native ad template view (ad service, not served): shows the ad's headline.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import d.c.b.b.a.c0.n;

public class TemplateView extends FrameLayout {

    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    public void setNativeAd(n nativeAd) {
        headline.setText(nativeAd.headline);
    }

    public void setStyles(d.c.b.a.a.a styles) {
    }
}
