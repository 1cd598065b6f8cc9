/*
 * Sets up OneSignal when the process starts. It enables verbose log output with no visual alerts,
 * binds the application context, sets the app id, then asks for notification permission without a
 * settings fallback.
 */
package com.evredor.latakonlatifan.aktarminlazim;

import android.app.Application;

import com.onesignal.OneSignal;

public class ApplicationClass extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

            // OneSignal Initialization

			OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
			OneSignal.initWithContext(this);
			OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

           OneSignal.promptForPushNotifications(false, null);
    }

}
