// Stand-in for the push-notification SDK's entry point: its service can't be had here. It keeps
// what the app gives it, logs through android.util.Log, and sends nothing anywhere.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public static LOG_LEVEL logCatLevel, visualLevel;
    public static Context context;
    public static String appId;
    public static boolean permissionAsked, fallbackToSettings;

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
        logCatLevel = logCat;
        visualLevel = visual;
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
        log("initialised");
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
        log("app id " + appId);
    }

    public static void promptForPushNotifications(boolean fallbackToSettings, Object handler) {
        permissionAsked = true;
        OneSignal.fallbackToSettings = fallbackToSettings;
        log("notification permission asked");
    }

    /** Its messages are of the info level; logged when the logcat level set is at least that. */
    private static void log(String message) {
        if (logCatLevel.compareTo(LOG_LEVEL.INFO) >= 0) {
            Log.i("OneSignal", message);
        }
    }
}
