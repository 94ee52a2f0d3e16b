// Stand-in for Google Mobile Ads' AdListener (an ad service, not served), under the name its
// callers use: every callback does nothing unless overridden.
package d.c.b.b.a;

public class c_2 {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(o error) {
    }
}
