/*
 * One shared instance, reached through INSTANCE, is what the app hands to the ad SDK's
 * initialisation, and AppTest checks that MobileAds received that same object.
 */
package startup;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The listener handed to the ad SDK's initialisation; the app needs nothing from its answer. */
public final class StartupListener implements OnInitializationCompleteListener {
    public static final StartupListener INSTANCE = new StartupListener();

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
