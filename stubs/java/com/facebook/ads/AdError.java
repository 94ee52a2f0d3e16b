// Stand-in for Facebook Audience Network (an ad service, not served): a failed load.
package com.facebook.ads;

public class AdError {
}
