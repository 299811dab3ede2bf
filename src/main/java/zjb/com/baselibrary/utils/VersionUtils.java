/*
 * Reads the running app's versionName from the package manager, looking up its own package name
 * with no extra flags.
 */
package zjb.com.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * The app's versionName, or "" when it cannot be read.
     */
    public static String getCurrVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be absent from the manifest, so null also becomes the empty string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
