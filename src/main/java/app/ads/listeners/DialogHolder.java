/*
 * Shares one dialog and one Handler through static fields; the no-argument Handler binds to the
 * Looper of the thread that first loads this class.
 */
package app.ads.listeners;

import android.app.Dialog;
import android.os.Handler;

public class DialogHolder
{
    public static Dialog dialog;
    public static final Handler handler = new Handler();
}
