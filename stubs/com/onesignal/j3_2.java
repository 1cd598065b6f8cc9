// Stand-in for the push-notification SDK's entry point: its service can't be had here. It keeps
// what the app gives it, so that the app's setup can be seen, logs through android.util.Log, and
// sends nothing anywhere.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class j3_2 {
    /** Log levels, logcat and visual: a message is logged when its level is at most the one set. */
    public static int g, f_4;
    public static Context context;
    public static String appId;
    public static boolean permissionAsked, fallbackToSettings;

    public static void A(Context context) {
        j3_2.context = context.getApplicationContext();
        log("initialised");
    }

    public static void S(String appId) {
        j3_2.appId = appId;
        log("app id " + appId);
    }

    /** Asks for the notification permission. */
    public static void I(boolean fallbackToSettings, Object handler) {
        permissionAsked = true;
        j3_2.fallbackToSettings = fallbackToSettings;
        log("notification permission asked");
    }

    private static void log(String message) {
        // Its messages are of the info level, 4.
        if (g >= 4) {
            Log.i("j3_2", message);
        }
    }
}
