// Stand-in for the ads SDK's start-up and precondition helpers (ad service, not served), under the
// name its callers use: r(context, appId) starts the SDK, f(obj, message) checks for null.
package d.c.b.a.a;

import android.content.Context;

public class b_2 {

    public static void r(Context context, String appId) {
    }

    public static <T> T f(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
