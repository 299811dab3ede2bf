/*
 * Reserves a strip below qualifying rows in getItemOffsets and, when a visible colour is set,
 * paints that strip in onDraw. Both ask hasLine, so the reserved space and the painted line always
 * cover the same rows.
 */
package zjb.com.baselibrary.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given height and colour under each row of a vertical list, inset left and
 * right. The last row gets one too unless setBtmLineShow(false). Rows before headerCount get none.
 * Without a colour the divider is a transparent gap.
 */
public class LineDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float height;
    private final float left;
    private final float right;
    private final int headerCount;
    private final Paint paint = new Paint();
    /**
     * getItemOffsets reads this during layout, so a change takes effect at the list's next layout.
     */
    private boolean btmLineShow = true;

    public LineDividerItemDecoration(Context context, float height, int headerCount) {
        this(context, height, 0, 0, headerCount, Color.TRANSPARENT);
    }

    public LineDividerItemDecoration(Context context, float height, int headerCount, int color) {
        this(context, height, 0, 0, headerCount, color);
    }

    public LineDividerItemDecoration(Context context, float height, float left, float right, int headerCount, int color) {
        this.height = height;
        this.left = left;
        this.right = right;
        this.headerCount = headerCount;
        paint.setColor(color);
    }

    public void setBtmLineShow(boolean btmLineShow) {
        this.btmLineShow = btmLineShow;
    }

    private boolean hasLine(View child, RecyclerView parent) {
        // NO_POSITION covers rows that are being removed or are not yet bound; they get neither
        // space nor a line.
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null || position < headerCount) {
            return false;
        }
        // Example: 5 items, headerCount 1, btmLineShow false: positions 1 to 3 get a divider,
        // while header 0 and last row 4 do not.
        return btmLineShow || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge gets space; the float height truncates, so 1.5 px reserves 1 px.
        outRect.set(0, 0, 0, hasLine(view, parent) ? (int) height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The gap stays reserved by getItemOffsets; only the painting is skipped.
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        // The line spans the list's content area, narrowed further by the extra left and right
        // insets.
        float start = parent.getPaddingLeft() + left;
        float end = parent.getWidth() - parent.getPaddingRight() - right;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adding translationY keeps the divider attached to its row while the row
                // animates.
                float top = child.getBottom() + params.bottomMargin + child.getTranslationY();
                // Uses the same truncated height as the reserved offset, so the paint fills
                // exactly the gap.
                c.drawRect(start, top, end, top + (int) height, paint);
            }
        }
    }
}
