/*
 * Returns the package that owns a known string resource, falling back to the context's package
 * name when that resource cannot be found.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import com.evredor.latakonlatifan.aktarminlazim.R;

public final class PackageNameResolver {
    public static String resolvePackageName(Context cx)
    {
        String res;
        try {
            Resources resources = cx.getResources();
            res = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            res = cx.getPackageName();
        }

        return res;
    }
}
