// Stands in for com.jude.easyrecyclerview.decoration.SpaceDecoration (the library is served by no
// registry here). Written from the app's calls only: equal spacing for vertical Linear and Grid
// layouts; footers of a RecyclerArrayAdapter span the row and get no side spacing.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;
    private boolean paddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    /** Space on the left and right edges too. */
    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    /** Space above the first row. */
    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    /** Space after the last data row and below the footer. */
    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        int dataCount = adapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
        if (position >= dataCount) {
            outRect.set(0, 0, 0, paddingHeaderFooter ? space : 0);
            return;
        }
        int spanCount = 1, spanIndex = 0, spanSize = 1, row = position, lastRow = dataCount - 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other manager, StaggeredGridLayoutManager included, is spaced here as a single span;
        // the library also spaces staggered grids by their span count.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spanCount);
            lastRow = lookup.getSpanGroupIndex(dataCount - 1, spanCount);
        }
        int left, right;
        if (paddingEdgeSide) {
            left = space - spanIndex * space / spanCount;
            right = (spanIndex + spanSize) * space / spanCount;
        } else {
            left = spanIndex * space / spanCount;
            right = space - (spanIndex + spanSize) * space / spanCount;
        }
        int top = row == 0 && paddingStart ? space : 0;
        int bottom = row < lastRow || paddingHeaderFooter ? space : 0;
        outRect.set(left, top, right, bottom);
    }
}
