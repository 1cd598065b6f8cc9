// Stand-in for the ad SDK's load failure: the ad service can't be had here.
package com.google.android.gms.ads;

public final class LoadAdError {
}
