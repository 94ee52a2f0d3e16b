/*
 * Handles the reply to the impression report posted by the splash ad listener. It only reads the
 * success field, and neither a missing field nor a failed request changes any state.
 */
package app.ads.listeners;

import com.weltevo.localad.Krishana_GIF_Splace_Activity;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashUpdateHandler extends JsonHttpResponseHandler {
    public final Krishana_GIF_Splace_Activity activity;

    public SplashUpdateHandler(Krishana_GIF_Splace_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        try {
            response.getInt("success");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failures are ignored.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {

    }
}
