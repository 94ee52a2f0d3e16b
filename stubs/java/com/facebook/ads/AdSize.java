// Stand-in for Facebook Audience Network (an ad service, not served).
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize(50);

    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
