/*
 * Connects LinkFragment's layout. imageMenu is found once and used both as a field and as a click
 * source; the title, the bar and the WebView are looked up and cast; unbind later nulls them all.
 * Only imageMenu needs a listener, so only that view is kept.
 */
package com.callelin.zhongou.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

/**
 * Binds LinkFragment's views and sends a click on the menu image to its no-argument onViewClicked.
 */
public class LinkFragment_ViewBinding implements Unbinder {
    private LinkFragment target;

    private View imageMenuView;

    public LinkFragment_ViewBinding(final LinkFragment target, View source) {
        this.target = target;

        View view;
        // Throws an IllegalStateException naming this field and method when the layout has no
        // imageMenu.
        view = Utils.findRequiredView(source, R.id.imageMenu, "field 'imageMenu' and method 'onViewClicked'");
        target.imageMenu = Utils.castView(view, R.id.imageMenu, "field 'imageMenu'", ImageView.class);
        imageMenuView = view;
        // Debounced like the other bindings, so a fast double tap opens the menu once; the clicked
        // view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        LinkFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageMenu = null;
        target.textViewTitle = null;
        target.viewBar = null;
        target.webView = null;

        // Removing the listener drops the reference it holds to the fragment.
        imageMenuView.setOnClickListener(null);
        imageMenuView = null;
    }
}
