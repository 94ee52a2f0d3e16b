/*
 * Shows an AdMob app-open ad when the app comes back to the foreground. The constructor registers
 * one instance for every activity's lifecycle callbacks, which track the current activity, and for
 * the process lifecycle, whose ON_START calls showAdIfAvailable. A loaded ad is kept with its load
 * time and reused for up to four hours; after it is dismissed a new one is loaded. The static
 * isShowingAd stops a second show while one is on screen.
 */
package com.weltevo.localad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class Touch_AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public final Krishana_GIF_MyApplication application;
    public Activity currentActivity;
    public static boolean isShowingAd = false;
    public long loadTime = 0;

    public Touch_AppOpenManager(Krishana_GIF_MyApplication myApplication) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns at once while a fresh ad is held; without adList entries no request is made, so
     * loading waits until the splash list is filled.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }
                };
        if(Krishana_GIF_Splace_Activity.adList!=null && Krishana_GIF_Splace_Activity.adList.size()>0) {
            AppOpenAd.load(application, Krishana_GIF_Splace_Activity.adList.get(0).appOpenAdId,
                    new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    /**
     * 14400000 ms is 4 × 3600 × 1000, so an ad loaded at 10:00 counts as available until just
     * before 14:00.
     */
    public boolean isAdAvailable() {
        // a loaded ad is only used within four hours of loading
        return appOpenAd != null && (new Date().getTime() - loadTime < 14400000L);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(Krishana_GIF_Splace_Activity.adList!=null && Krishana_GIF_Splace_Activity.adList.size()>0 &&
                Krishana_GIF_Splace_Activity.adList.get(0).appOpenAd.equals("on")) {
            showAdIfAvailable();
        }
    }

    public void showAdIfAvailable() {
        // When no ad can be shown, loadAd still runs, so each foreground event also replaces a
        // missing or expired ad.
        if (!isShowingAd && isAdAvailable()) {
            isShowingAd = true;
            appOpenAd.show(currentActivity,new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                }
            });
        }else{
            loadAd();
        }
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Fires only while the splash screen's adCount equals 1; the increment right after stops
        // later pauses from showing again until that count is reset.
        if(Krishana_GIF_Splace_Activity.adList!=null && Krishana_GIF_Splace_Activity.adList.size()>0 &&
                Krishana_GIF_Splace_Activity.adCount == 1 && Krishana_GIF_Splace_Activity.adList.get(0).appOpenAd.equals("on")) {
            showAdIfAvailable();
            Krishana_GIF_Splace_Activity.adCount++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the tracked activity itself is destroyed.
        if (currentActivity == activity)
            currentActivity = null;
    }
}
