/*
 * Rebuilds its tag views from a ListAdapter whenever the data changes. reload clears the selection
 * and seeds it again from OnInitSelectedPosition. Taps go through onTagTap, which updates the
 * shared selected list and pushes it back onto the views. onMeasure and onLayout walk the children
 * with the same row-breaking rule, so the measured rows are the rows laid out, and the
 * layout-params overrides make sure every child carries MarginLayoutParams.
 */
package zjb.com.baselibrary.view.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays the adapter's tag views out in rows, wrapping to a new row when one is full, and rebuilds
 * them when the adapter's data changes. A tap reports onItemClick; in single or multi mode it also
 * toggles that tag's selection (single mode keeps at most one) and reports the selected positions
 * in ascending order. Selected tags are setSelected(true). Set the check mode and
 * OnInitSelectedPosition before setAdapter: they are applied when the tags are built.
 */
public class FlowTagLayout extends ViewGroup {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;
    private OnInitSelectedPosition onInitSelectedPosition;
    /**
     * Adapter positions now selected, kept in ascending order; child i shows selected exactly when
     * i is in this list.
     */
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Change and invalidation both rebuild every tag, so a selection made by tapping is dropped
     * and seeded again.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }

        @Override
        public void onInvalidated() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagCheckedMode(int tagCheckMode) {
        this.tagCheckMode = tagCheckMode;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    /**
     * Asked for each position, when the tags are built, whether it starts selected (in single
     * mode only the first such position is taken).
     */
    public void setOnInitSelectedPosition(OnInitSelectedPosition onInitSelectedPosition) {
        this.onInitSelectedPosition = onInitSelectedPosition;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter first stops its later changes from rebuilding this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Builds the tags right away; a null adapter leaves the layout empty.
        reload();
    }

    private void reload() {
        removeAllViews();
        // The selection is reset along with the views, since positions may now point at different
        // items.
        selected.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so every tag is inflated afresh and removed views are not
            // reused.
            View tag = adapter.getView(i, null, this);
            // The selected.isEmpty() test makes single mode keep only the first position the
            // callback accepts: if it accepts 2 and 5, only 2 is selected. In none mode the
            // callback is never asked.
            boolean select = tagCheckMode != FLOW_TAG_CHECKED_NONE && onInitSelectedPosition != null
                    && onInitSelectedPosition.isSelectedPosition(i)
                    && (tagCheckMode == FLOW_TAG_CHECKED_MULTI || selected.isEmpty());
            if (select) {
                selected.add(i);
            }
            tag.setSelected(select);
            // This replaces any click listener the adapter set on the tag's root view.
            tag.setOnClickListener(v -> onTagTap(v, position));
            addView(tag);
        }
    }

    private void onTagTap(View tag, int position) {
        if (onTagClickListener != null) {
            // Clicks are reported in every mode, before the selection changes.
            onTagClickListener.onItemClick(this, tag, position);
        }
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // Integer.valueOf makes this remove(Object), which removes the value rather than the
        // element at that index; the result tells whether the tag was selected.
        boolean wasSelected = selected.remove(Integer.valueOf(position));
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Single mode drops every other selection, so tapping the selected tag leaves none,
            // and tapping another moves the selection to it.
            selected.clear();
        }
        if (!wasSelected) {
            selected.add(position);
            // Example in multi mode: with [1, 4] selected, tapping 2 gives [1, 2, 4], and tapping
            // 4 then gives [1, 2].
            Collections.sort(selected);
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Relies on child i being the tag for position i, as reload adds the tags in order.
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (onTagSelectListener != null) {
            // The listener gets a copy, so changing it cannot alter the layout's own selection.
            onTagSelectListener.onItemSelect(this, new ArrayList<>(selected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width puts no limit on a row, so all tags fall into one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full width spec with nothing counted as used, so
            // a tag never shrinks to fit the rest of a row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks before a tag that would overflow it, but never while the row is empty,
            // so a tag wider than maxWidth takes a row alone. Example: maxWidth 300 and widths
            // 120, 120, 100 give rows of 240 and 100, and usedWidth 240.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Closes the last row, which the loop leaves open.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // resolveSize applies an exact or at-most spec from the parent, capping the content size
        // by it.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > getPaddingLeft() plays the part of lineWidth > 0 in onMeasure, and x + w >
            // maxRight is onMeasure's overflow test shifted by the left padding, so rows break in
            // the same places when the final width matches the measured spec.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins shift the child inside its slot; the slot width w includes them, so the next
            // tag starts after this one's right margin.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used when a child is added without params, so the tag wraps its content.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in measure and
        // layout hold.
        return p instanceof MarginLayoutParams;
    }
}
