// Stands in for com.jude.easyrecyclerview.adapter.BaseViewHolder (the library is served by no registry
// here). Written from the app's calls only.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** Inflates layoutRes into parent's context (not attached); 0 gives an empty FrameLayout. */
    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(inflate(parent, layoutRes));
    }

    private static View inflate(ViewGroup parent, int layoutRes) {
        // A layoutRes of 0 gives an empty FrameLayout here; the library passes the id to
        // LayoutInflater, which throws for 0.
        if (layoutRes == 0) {
            return new FrameLayout(parent.getContext());
        }
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public void setData(M data) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The row's position in the adapter's data (the adapter has no headers). */
    public int getDataPosition() {
        return getAdapterPosition();
    }
}
