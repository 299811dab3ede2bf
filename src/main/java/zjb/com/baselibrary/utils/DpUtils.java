/*
 * Converts between pixels and density-independent units using the context's display metrics: px is
 * divided by density, so 300 px at density 3 gives 100 dp.
 */
package zjb.com.baselibrary.utils;

import android.content.Context;

public class DpUtils {

    public static float convertPixelsToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * The dimension resource's value in pixels for this screen.
     */
    public static float getDimensDp(int dimen, Context context) {
        return context.getResources().getDimension(dimen);
    }
}
