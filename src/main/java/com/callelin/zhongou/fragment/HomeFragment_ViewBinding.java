/*
 * Connects HomeFragment's layout to its fields and its click handler. The constructor looks up
 * each id in source, casts it and stores it on the fragment, and for the four clickable ids it
 * keeps the view so that unbind can detach its listener. All four clicks reach
 * onViewClicked(View), which gets the clicked view. unbind undoes the constructor and may run only
 * once.
 */
package com.callelin.zhongou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;
import com.google.android.material.tabs.TabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds HomeFragment's fields and sends clicks on imageMenu, viewResult, viewClear and imageSearch
 * to onViewClicked(View).
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a null here means unbind has already run.
     */
    private HomeFragment target;

    /**
     * Kept only so unbind can remove the listener set on it; the same holds for the three view
     * fields below.
     */
    private View imageMenuView;

    private View viewResultView;

    private View viewClearView;

    private View imageSearchView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException that names the field when the id
        // is missing from source, so a layout without one of these ids fails here and not at first
        // use.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        // One lookup serves both the field and the click; the description string appears in the
        // exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.viewClear, "field 'viewClear' and method 'onViewClicked'");
        target.viewClear = Utils.castView(view, R.id.viewClear, "field 'viewClear'", LinearLayout.class);
        viewClearView = view;
        // DebouncingOnClickListener ignores further clicks until its reset has run on the main
        // thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
        target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imageMenu, "field 'imageMenu' and method 'onViewClicked'");
        target.imageMenu = Utils.castView(view, R.id.imageMenu, "field 'imageMenu'", ImageView.class);
        imageMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewResult and imageSearch have no field, only the click.
        view = Utils.findRequiredView(source, R.id.viewResult, "method 'onViewClicked'");
        viewResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageSearch, "method 'onViewClicked'");
        imageSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so that this.target can be cleared before the fields are, which makes
        // a second call throw at once.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its views when its view is destroyed while the
        // fragment itself lives on.
        target.tablayout = null;
        target.recyclerView = null;
        target.viewClear = null;
        target.textNum = null;
        target.viewBar = null;
        target.imageMenu = null;

        // Removing each listener breaks the link from view to fragment that the anonymous
        // listeners hold through target.
        imageMenuView.setOnClickListener(null);
        imageMenuView = null;
        viewResultView.setOnClickListener(null);
        viewResultView = null;
        viewClearView.setOnClickListener(null);
        viewClearView = null;
        imageSearchView.setOnClickListener(null);
        imageSearchView = null;
    }
}
