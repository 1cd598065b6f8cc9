/*
 * Overrides only the dismissal hook, so every other ad event keeps the inherited behaviour. The
 * stored activity serves as both the intent's context and its starter, so it must still be usable
 * when the ad closes.
 */
package com.evredor.latakonlatifan.aktarminlazim;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Opens MainActivity from the given activity once the interstitial ad is dismissed. */
public class AdBackToMainCallback extends FullScreenContentCallback
{
    private final Activity activity;

    public AdBackToMainCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
