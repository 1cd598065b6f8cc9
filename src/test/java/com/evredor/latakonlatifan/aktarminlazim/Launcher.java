/*
 * A Robolectric test used as an entry point: it sets up AdActivity and idles the main looper so
 * the posted ad answer lands. It then prints every shown non-empty text, the activity window
 * first, then each dialog still showing under a dashed marker. It asserts nothing, so it fails
 * only if setup or printing throws.
 */
package com.evredor.latakonlatifan.aktarminlazim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start under Robolectric (mvn test -Dtest=Launcher): prints the texts on screen. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("-- dialog");
                print(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void print(View view) {
        // isShown needs the view and every ancestor to be visible and attached, so text inside
        // hidden parents is skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // Depth-first in child order, so texts print in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
