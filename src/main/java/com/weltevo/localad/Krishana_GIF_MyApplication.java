/*
 * Holds process-wide state: a static app list shared by every instance, plus one per-instance
 * callback, flag and AsyncHttpClient. onCreate builds the app-open manager once, passing this
 * application, so code reaches the manager through the application object.
 */
package com.weltevo.localad;

import android.app.Application;

import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;

/**
 * Holds the promoted-apps list that AppListResponseHandler fills, the callback it reports to and
 * the client the start screen posts with. Starts the app-open ad manager.
 */
public class Krishana_GIF_MyApplication extends Application {

    /**
     * Static, so it outlives any single Application object; the tests clear it before each run.
     */
    public static ArrayList<AppInfo> appList = new ArrayList<>();
    public AppListCallback callback;
    public int successFlag;
    /**
     * Created when the object is built, before onCreate runs, and reused for every post rather
     * than created per request.
     */
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    public Touch_AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new Touch_AppOpenManager(this);
    }

    /**
     * One promoted app of getalladsnew.php.
     */
    public static class AppInfo {
        public String appName, packageName, appIcon, privacyPolicy, moreApps;
    }

    public interface AppListCallback {
        void onAppListLoaded();

        void onAppListFailed();
    }
}
