// Stand-in for Google Mobile Ads' built ad request (an ad service, not served).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzzl {
    final List<String> testDevices;

    public zzzl(zzzo builder) {
        this.testDevices = new ArrayList<>(builder.testDevices);
    }
}
