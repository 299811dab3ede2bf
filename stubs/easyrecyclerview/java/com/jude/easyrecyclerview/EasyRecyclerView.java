// Stands in for com.jude.easyrecyclerview.EasyRecyclerView (the library is served by no registry here).
// Written from the app's calls only: a SwipeRefreshLayout around a RecyclerView, a progress view and
// an error view, all built in code.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class EasyRecyclerView extends FrameLayout {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeToRefresh;
    private ProgressBar progressView;
    private TextView errorView;
    private RecyclerView.Adapter observedAdapter;

    // Any change of the adapter's data ends the progress, error and refreshing states.
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        // Every data change shows the list here, even when no rows are left, since this stub has
        // no empty view; the library's observer shows its empty view when the adapter holds no
        // data rows.
        @Override public void onChanged() { showRecycler(); }
        @Override public void onItemRangeChanged(int start, int count) { showRecycler(); }
        @Override public void onItemRangeInserted(int start, int count) { showRecycler(); }
        @Override public void onItemRangeRemoved(int start, int count) { showRecycler(); }
        @Override public void onItemRangeMoved(int from, int to, int count) { showRecycler(); }
    };

    public EasyRecyclerView(Context context) {
        super(context);
        init();
    }

    /**
     * attrs only reach FrameLayout here, and every child is built in code; the library's view
     * reads its own attributes from them, such as layout_empty, layout_progress and layout_error.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        recyclerView = new RecyclerView(getContext());
        swipeToRefresh = new SwipeRefreshLayout(getContext()) {
            @Override
            public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // SwipeRefreshLayout only fills a given height; when wrapping (a list inside a
                // row), take the height the list wants.
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                    recyclerView.measure(widthMeasureSpec, heightMeasureSpec);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        swipeToRefresh.setEnabled(false);
        swipeToRefresh.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeToRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressView = new ProgressBar(getContext());
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorView = new TextView(getContext());
        // The error text is fixed here; the library shows the layout given through layout_error.
        errorView.setText("加载失败，下拉重试");
        errorView.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        errorView.setPadding(pad, pad, pad, pad);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeToRefresh;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    /** Sets the adapter and shows the progress view until the adapter's data first changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(observer);
        }
        observedAdapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        recyclerView.setAdapter(adapter);
        errorView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setRefreshingColorResources(int... colorRes) {
        swipeToRefresh.setColorSchemeResources(colorRes);
    }

    /** Pull to refresh is on once a listener is set; the spinner stops when the data next changes. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeToRefresh.setOnRefreshListener(listener);
        swipeToRefresh.setEnabled(listener != null);
    }

    /** Shows the error view (the list is empty then); pulling down still refreshes through it. */
    public void showError() {
        progressView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        swipeToRefresh.setRefreshing(false);
    }

    private void showRecycler() {
        progressView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        swipeToRefresh.setRefreshing(false);
    }
}
