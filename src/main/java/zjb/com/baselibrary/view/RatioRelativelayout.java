/*
 * Forces a RelativeLayout's height from its width by rewriting the height measure spec before the
 * normal measurement runs.
 */
package zjb.com.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose height is its width times RATIO (a square). With no width to go by
 * (unspecified), it measures as a plain RelativeLayout.
 */
public class RatioRelativelayout extends RelativeLayout {
    private static final float RATIO = 1f;

    public RatioRelativelayout(Context context) {
        super(context);
    }

    public RatioRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioRelativelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size inside an UNSPECIFIED spec is no real bound, so there is nothing to scale and
        // both specs pass through untouched.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // With RATIO 1, a width spec of 480 px gives an exact height spec of 480 px, whatever
        // height the parent asked for; the cast truncates any fraction.
        int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * RATIO);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
