/*
 * Draws an image view through a rounded-rectangle clip built from per-corner radii. Setting the
 * radii schedules a redraw, and each draw rebuilds the path from the view's current size, so the
 * clip follows size changes.
 */
package zjb.com.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to rounded corners: the eight radii of setRids, two (x, y) per corner from
 * top-left clockwise, as Path.addRoundRect takes them. Without radii it draws as a plain
 * ImageView.
 */
public class YuanJiaoImageView extends AppCompatImageView {
    /**
     * The path and rectangle are reused across draws, so onDraw allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float[] rids;

    public YuanJiaoImageView(Context context) {
        super(context);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRids(float[] rids) {
        this.rids = rids;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // addRoundRect needs eight values, so a shorter array falls back to unclipped drawing.
        if (rids == null || rids.length < 8) {
            super.onDraw(canvas);
            return;
        }
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, rids, Path.Direction.CW);
        // Saving first and restoring to that count afterwards confines the clip to this view's own
        // drawing.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
