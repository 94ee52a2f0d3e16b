/*
 * Plain data holder with one public field per config key. Every field except nativeCheck is a
 * String, so on/off switches and popup times stay text for whoever reads them.
 */
package app.ads.listeners;

/**
 * One entry of the ad config that Krishana_GIF_Splace_Activity reads from get_GIF_Store.php.
 */
public class AdConfig {
    public boolean nativeCheck;
    public String nativeUrl, myPackageName;
    public String admobAppId, admobInterIdSplash, admobInterId, admobBannerId, admobNativeId;
    public String appOpenAd, appOpenAdId, tapToStart;
    public String qurekaUrl, qurekaBtn, qurekaImageUrl, qurekaPopup, openPopupTime, closePopupTime;
    /**
     * Each of these names a network for one placement. The screens shown switch only on "admob"
     * and "fb", so any other value loads no ad there.
     */
    public String adBanner, adNative, adThankYouNative, adSplash, adStartInter, adTapToStartInter, adAdviewExitInter, adGalleryInter;
    public String fbInter1, fbInter2, fbInter3, fbInter4, fbInter5;
    public String fbNativeBanner1, fbNativeBanner2, fbNativeBanner3, fbBanner1, fbNative1, fbNative2;
}
