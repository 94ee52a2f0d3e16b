// Stand-in for Google Mobile Ads' native ad (an ad service, not served), under the name its callers
// use: it carries a headline made from its unit id. a is the loaded-ad listener.
package d.c.b.b.a.c0;

public class n {

    public final String headline;

    public n(String adUnitId) {
        this.headline = "Ad " + adUnitId;
    }

    public interface a {
        void a(n nativeAd);
    }
}
