package app.ads.listeners;

import com.weltevo.localad.Krishana_GIF_MyApplication;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Fills the shared list of promoted apps and reports the result to the application's callback.
public class AppListResponseHandler extends JsonHttpResponseHandler {

    /**
     * Callbacks go through this application instance; the app list itself is static on
     * Krishana_GIF_MyApplication.
     */
    public final Krishana_GIF_MyApplication application;

    public AppListResponseHandler(Krishana_GIF_MyApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        try {
            // successFlag is stored before it is checked. Any value other than 1 adds nothing and
            // reports a failure.
            application.successFlag = response.getInt("success");
            if (application.successFlag == 1) {
                JSONArray applist = response.getJSONArray("data");

                // Reads every entry. A malformed entry throws, failure is reported, and entries
                // already added stay in the list.
                for (int i = 0; i < applist.length(); i++) {

                    JSONObject c = applist.getJSONObject(i);

                    String appName = c.getString("app_name");
                    String packName = c.getString("package_name");
                    String appIconUrl = c.getString("app_icon");
                    String privacyPolicy = c.getString("privacypolicy");
                    String moreAppsUrl = c.getString("moreapps");

                    Krishana_GIF_MyApplication.AppInfo appInfo = new Krishana_GIF_MyApplication.AppInfo();
                    appInfo.appName = appName;
                    appInfo.packageName = packName;
                    appInfo.appIcon = appIconUrl;
                    appInfo.privacyPolicy = privacyPolicy;
                    appInfo.moreApps = moreAppsUrl;

                    // The static list is only appended to here, so each successful load adds all
                    // its entries again.
                    Krishana_GIF_MyApplication.appList.add(appInfo);
                }

                if (application.callback != null) {
                    application.callback.onAppListLoaded();
                }

            } else if (application.callback != null) {
                application.callback.onAppListFailed();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (application.callback != null) {
                application.callback.onAppListFailed();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (application.callback != null) {
            application.callback.onAppListFailed();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (application.callback != null) {
            application.callback.onAppListFailed();
        }
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
        // A retry reports nothing: its outcome arrives through onSuccess or onFailure.
    }
}
