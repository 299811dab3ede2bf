/*
 * Writes a debug log line; String.valueOf keeps the message call uniform.
 */
package zjb.com.baselibrary.utils;

import android.util.Log;

public class LogUtil {

    public static void LogShitou(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
