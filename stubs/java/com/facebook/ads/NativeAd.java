// Stand-in for Facebook Audience Network (an ad service, not served).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Built from the placement id, unlike the SDK's served body text.
     */
    public String getAdBodyText() {
        return "An ad for " + placementId;
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        register(clickableViews);
    }
}
