// Stand-in for Facebook Audience Network (an ad service, not served): any ad.
package com.facebook.ads;

public interface Ad {
}
