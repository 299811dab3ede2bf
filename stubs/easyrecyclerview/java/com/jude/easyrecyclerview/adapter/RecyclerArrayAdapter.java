// Stands in for com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter (the library is served by no
// registry here). Written from the app's calls only: a list of data rows plus one footer slot that
// shows the "more", "no more" or "error" layout the caller passes.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    // Footer view types, far from the app's own (it uses 0).
    private static final int TYPE_MORE = 0x7ff00001;
    private static final int TYPE_NO_MORE = 0x7ff00002;
    private static final int TYPE_ERROR = 0x7ff00003;
    private static final int NONE = 0, MORE = 1, NO_MORE = 2, ERROR = 3;

    private final List<T> objects = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private int moreRes, noMoreRes, errorRes;
    private OnMoreListener moreListener;
    private OnErrorListener errorListener;
    private int footer = NONE;
    // asked: onMoreShow was called and no data came yet; failed: pauseMore came after that call.
    private boolean asked, failed;
    private RecyclerView recyclerView;

    /**
     * The context is dropped here; the library keeps it and returns it from getContext().
     */
    public RecyclerArrayAdapter(Context context) {
        // The context is not needed: holders inflate from their parent.
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void add(T object) {
        objects.add(object);
        dataArrived();
    }

    /** Appends rows; an empty collection while loading more stops loading more. */
    public void addAll(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) {
            if (footer == MORE) {
                footer = NONE;
            }
            asked = false;
            refresh();
            return;
        }
        objects.addAll(collection);
        dataArrived();
    }

    public void remove(int position) {
        objects.remove(position);
        refresh();
    }

    /** Drops the row holding object, if it is still there. */
    public void remove(T object) {
        if (objects.remove(object)) {
            refresh();
        }
    }

    /** Drops every row; loading more starts anew. */
    public void clear() {
        objects.clear();
        footer = moreListener != null ? MORE : NONE;
        asked = false;
        failed = false;
        refresh();
    }

    private void dataArrived() {
        asked = false;
        failed = false;
        refresh();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public List<T> getAllData() {
        return objects;
    }

    /** The number of data rows (the footer not counted). */
    public int getCount() {
        return objects.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Shows moreRes as the footer while more may load; onMoreShow is called when it comes into view. */
    public void setMore(int moreRes, OnMoreListener listener) {
        this.moreRes = moreRes;
        moreListener = listener;
        footer = MORE;
        footerChanged();
    }

    /** Stops loading more and shows noMoreRes as the footer. */
    public void setNoMore(int noMoreRes) {
        this.noMoreRes = noMoreRes;
        footer = NO_MORE;
        asked = false;
        footerChanged();
    }

    public void setError(int errorRes, OnErrorListener listener) {
        this.errorRes = errorRes;
        errorListener = listener;
    }

    /** Loading more failed: shows the error footer. */
    public void pauseMore() {
        footer = errorListener != null ? ERROR : NONE;
        failed = true;
        footerChanged();
    }

    /** Back to the more footer; after a failure it asks again once it comes into view anew or is tapped. */
    public void resumeMore() {
        footer = moreListener != null ? MORE : NONE;
        footerChanged();
    }

    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int maxCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position >= objects.size() ? maxCount : 1;
            }
        };
    }

    private boolean hasFooter() {
        return footer != NONE && !objects.isEmpty();
    }

    // The footer shows only under data rows: with none, nothing on screen changes.
    private void footerChanged() {
        if (!objects.isEmpty()) {
            refresh();
        }
    }

    // Notifies now, or after the layout pass when called from a bind (footer listeners do that).
    private void refresh() {
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(this::notifyDataSetChanged);
        } else {
            notifyDataSetChanged();
        }
    }

    private void askMore() {
        asked = true;
        failed = false;
        moreListener.onMoreShow();
    }

    @Override
    public int getItemCount() {
        // Only data rows and one footer are counted here; the library also counts the headers and
        // footers added with addHeader and addFooter.
        return objects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < objects.size()) {
            // Data rows always get view type 0 here; the library asks getViewType(position), which
            // subclasses can override to mix row layouts.
            return 0;
        }
        return footer == MORE ? TYPE_MORE : footer == NO_MORE ? TYPE_NO_MORE : TYPE_ERROR;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE || viewType == TYPE_ERROR) {
            int res = viewType == TYPE_MORE ? moreRes : viewType == TYPE_NO_MORE ? noMoreRes : errorRes;
            BaseViewHolder holder = new BaseViewHolder<Object>(parent, res);
            holder.itemView.setOnClickListener(v -> onFooterClick(holder.getItemViewType()));
            return holder;
        }
        return OnCreateViewHolder(parent, viewType);
    }

    private void onFooterClick(int viewType) {
        if (viewType == TYPE_MORE && moreListener != null) {
            moreListener.onMoreClick();
            if (failed && footer == MORE) {
                askMore();
            }
        } else if (viewType == TYPE_ERROR && errorListener != null) {
            asked = false;
            errorListener.onErrorClick();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_MORE) {
            if (!asked && moreListener != null) {
                askMore();
            }
        } else if (type == TYPE_ERROR) {
            if (errorListener != null) {
                errorListener.onErrorShow();
            }
        } else if (type != TYPE_NO_MORE) {
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int p = holder.getAdapterPosition();
                    if (itemClickListener != null && p >= 0 && p < objects.size()) {
                        itemClickListener.onItemClick(p);
                    }
                });
            }
            holder.setData(objects.get(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        // A cached footer can come back into view without a new bind.
        if (holder.getItemViewType() == TYPE_MORE && footer == MORE && !asked && moreListener != null) {
            askMore();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        // The more footer scrolled away after a failure: coming back into view asks again.
        if (holder.getItemViewType() == TYPE_MORE && footer == MORE && failed) {
            asked = false;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }
}
