// Stand-in for Google Mobile Ads' LoadAdError (an ad service, not served), under the name its
// callers use.
package d.c.b.b.a;

public class o {
}
