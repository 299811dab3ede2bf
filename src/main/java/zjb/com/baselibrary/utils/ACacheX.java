/*
 * Stores and reads strings by cache name and key in private SharedPreferences files.
 */
package zjb.com.baselibrary.utils;

import android.content.Context;

/**
 * Small string cache kept across launches: one SharedPreferences file per cache name.
 */
public class ACacheX {

    /**
     * Returns null when nothing is stored under the key.
     */
    public static String getAsString(Context context, String cacheName, String key) {
        return context.getSharedPreferences(cacheName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putAsString(Context context, String cacheName, String key, String value) {
        // apply() writes to disk in the background, so a read right after it sees the new value at
        // once, but a crash straight away may lose it.
        context.getSharedPreferences(cacheName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
