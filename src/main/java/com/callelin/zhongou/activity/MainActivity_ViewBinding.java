/*
 * Connects MainActivity's tab host, tab containers, sliding menu, seven clickable menu views and
 * width label to its fields. Clicks on the seven clickable views go to onViewClicked(View). Each
 * clickable view is also kept in its own field so unbind can detach its listener after clearing
 * the target's fields. unbind may run only once for each binding.
 */
package com.callelin.zhongou.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;
import com.callelin.zhongou.view.SlidingMenu;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * One field per clickable view; unbind removes each listener and then nulls the field.
     */
    private View view7f080159;
    private View view7f080156;
    private View view7f08014d;
    private View view7f08015e;
    private View view7f080157;
    private View view7f080158;
    private View view7f08015c;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout, naming the field in
        // its message.
        target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabHost'", FragmentTabHost.class);
        // tabcontent and tabs use the platform ids that TabHost expects for its content area and
        // tab widget.
        target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
        target.realtab = Utils.findRequiredViewAsType(source, R.id.realtab, "field 'realtab'", FrameLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
        target.slidingMenu = Utils.findRequiredViewAsType(source, R.id.slidingMenu, "field 'slidingMenu'", SlidingMenu.class);
        view = Utils.findRequiredView(source, R.id.viewNewProduct, "field 'viewNewProduct' and method 'onViewClicked'");
        target.viewNewProduct = Utils.castView(view, R.id.viewNewProduct, "field 'viewNewProduct'", LinearLayout.class);
        view7f080159 = view;
        // The listener passes the tapped view on, so onViewClicked can tell the seven sources
        // apart by id; debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewHistory, "field 'viewHistory' and method 'onViewClicked'");
        target.viewHistory = Utils.castView(view, R.id.viewHistory, "field 'viewHistory'", LinearLayout.class);
        view7f080156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewAppGuide, "field 'viewAppGuide' and method 'onViewClicked'");
        target.viewAppGuide = Utils.castView(view, R.id.viewAppGuide, "field 'viewAppGuide'", LinearLayout.class);
        view7f08014d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewSoftGuide, "field 'viewSoftGuide' and method 'onViewClicked'");
        target.viewSoftGuide = Utils.castView(view, R.id.viewSoftGuide, "field 'viewSoftGuide'", LinearLayout.class);
        view7f08015e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewIntro, "field 'viewIntro' and method 'onViewClicked'");
        target.viewIntro = Utils.castView(view, R.id.viewIntro, "field 'viewIntro'", LinearLayout.class);
        view7f080157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewLink, "field 'viewLink' and method 'onViewClicked'");
        target.viewLink = Utils.castView(view, R.id.viewLink, "field 'viewLink'", LinearLayout.class);
        view7f080158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewRight, "field 'viewRight' and method 'onViewClicked'");
        // viewRight is declared as a plain View, so no cast is needed.
        target.viewRight = view;
        view7f08015c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // textDpWidth is bound without a click handler.
        target.textDpWidth = Utils.findRequiredViewAsType(source, R.id.textDpWidth, "field 'textDpWidth'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views.
        target.tabHost = null;
        target.tabcontent = null;
        target.realtab = null;
        target.tabs = null;
        target.slidingMenu = null;
        target.viewNewProduct = null;
        target.viewHistory = null;
        target.viewAppGuide = null;
        target.viewSoftGuide = null;
        target.viewIntro = null;
        target.viewLink = null;
        target.viewRight = null;
        target.textDpWidth = null;

        // Detaching listeners means the views no longer hold the listeners, which reference the
        // activity.
        view7f080159.setOnClickListener(null);
        view7f080159 = null;
        view7f080156.setOnClickListener(null);
        view7f080156 = null;
        view7f08014d.setOnClickListener(null);
        view7f08014d = null;
        view7f08015e.setOnClickListener(null);
        view7f08015e = null;
        view7f080157.setOnClickListener(null);
        view7f080157 = null;
        view7f080158.setOnClickListener(null);
        view7f080158 = null;
        view7f08015c.setOnClickListener(null);
        view7f08015c = null;
    }
}
