// Stand-in for the ad SDK's entry point: the ad service can't be had here. It keeps the listener
// it was given and tells it at once that the initialisation is done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static OnInitializationCompleteListener listener;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MobileAds.listener = listener;
        // Calls back inside initialize, unlike the ad SDK, which answers later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
