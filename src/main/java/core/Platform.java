/*
 * Reads Build.VERSION.SDK_INT once, during class initialisation, into a constant.
 */
package core;

import android.os.Build;

public final class Platform {
    /** The device's SDK level. */
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
