/*
 * Subclasses the rounded-corner image view without changing its behaviour; which corners round
 * depends only on the radii given to setRids, and zero radii leave a corner square.
 */
package zjb.com.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same rounded-corner ImageView, used where only some corners are rounded.
 */
public class YuanJiaoRadioImageView extends YuanJiaoImageView {

    public YuanJiaoRadioImageView(Context context) {
        super(context);
    }

    public YuanJiaoRadioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YuanJiaoRadioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
