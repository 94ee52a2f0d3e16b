/*
 * Handles the JSON reply of the download-count request. When a JSON object arrives, it copies its
 * integer "success" into the public field of the activity passed to the constructor. The write
 * happens whenever the reply arrives, not at any set point in that activity's flow.
 */
package app.ads.listeners;

import com.weltevo.localad.Krishana_GIF_Splace_Activity;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records the "success" value of the download-count post on the activity.
 */
public class DownloadCountHandler extends JsonHttpResponseHandler {
    public final Krishana_GIF_Splace_Activity activity;

    public DownloadCountHandler(Krishana_GIF_Splace_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        try {
            // A missing or non-integer field is only logged, and HTTP failure is ignored, so
            // activity.success keeps its previous value.
            activity.success = response.getInt("success");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {

    }
}
