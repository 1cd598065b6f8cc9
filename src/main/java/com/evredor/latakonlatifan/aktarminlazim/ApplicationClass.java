package com.evredor.latakonlatifan.aktarminlazim;

import android.app.Application;

import com.onesignal.j3_2;

public class ApplicationClass extends Application {
    @Override
    public final void onCreate() {
        // Runs once per process, before any activity of the app is created.
        super.onCreate();

            // OneSignal Initialization

			j3_2.g = 7;
			j3_2.f_4=1;
			j3_2.A(this);
			j3_2.S("YOUR_ONESIGNAL_APP_ID");

           j3_2.I(false, null);
    }

}
