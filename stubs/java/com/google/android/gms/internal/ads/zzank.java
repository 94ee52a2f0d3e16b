// Stand-in for Google Mobile Ads' mediation adapter (an ad service, not served).
package com.google.android.gms.internal.ads;

public class zzank {
}
