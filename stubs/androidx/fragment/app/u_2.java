// Stand-in for the ad SDK's interstitial load callback: the ad service can't be had here.
package androidx.fragment.app;

import ads.LoadAdError;

public interface u_2 {
    /** Receives the loaded ad. */
    void f(Object ad);

    void e(LoadAdError error);
}
