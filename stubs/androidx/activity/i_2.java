// Stand-in for the ad SDK's entry point: the ad service can't be had here. It keeps the listener
// it was given and tells it at once that the initialisation is done.
package androidx.activity;

import android.content.Context;

import ads.OnInitializationCompleteListener;

public final class i_2 {
    public static OnInitializationCompleteListener listener;

    public static void b(Context context, OnInitializationCompleteListener listener) {
        i_2.listener = listener;
        listener.onInitializationComplete();
    }
}
