// Stand-in for Google Mobile Ads' request builder (an ad service, not served): zzcg adds a test
// device id.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzzo {
    final List<String> testDevices = new ArrayList<>();

    public void zzcg(String deviceId) {
        testDevices.add(deviceId);
    }
}
