// Stand-in for Facebook Audience Network (an ad service, not served): what its interstitial and
// native ads share. A load succeeds for a non-empty placement id and fails for an empty one; the
// callback is posted on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdBase implements Ad {

    final Handler main = new Handler(Looper.getMainLooper());
    final String placementId;
    AdListener listener;
    boolean loaded;

    AdBase(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        main.post(() -> {
            if (placementId != null && !placementId.isEmpty()) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError());
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public class LoadAdConfig {
        AdListener listener;

        public LoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
