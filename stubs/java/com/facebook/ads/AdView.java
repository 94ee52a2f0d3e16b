// Stand-in for Facebook Audience Network's banner (an ad service, not served): a plain view that
// shows a text made from its placement id once loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        if (placementId != null && !placementId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> setText("Ad " + placementId));
        }
    }
}
