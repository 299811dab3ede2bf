/*
 * Connects SearchActivity to its layout. The constructor looks up each required view under a root,
 * fills the activity's fields, and gives the back image and the search word listeners that both
 * call onViewClicked with the tapped view. unbind clears the fields and detaches both listeners.
 * The constructor needs the layout already set, and unbind may be called only once.
 */
package com.callelin.zhongou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds SearchActivity's views and sends clicks on the back image and the search word to
 * onViewClicked(View).
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View imageBackView;

    /**
     * Kept like imageBackView, so unbind can detach the search word's listener after textSearch
     * has been nulled.
     */
    private View textSearchView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, and onViewClicked switches on its id to choose
                // between back and search.
                target.onViewClicked(p0);
            }
        });
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", LinearLayout.class);
        target.editKeyword = Utils.findRequiredViewAsType(source, R.id.editKeyword, "field 'editKeyword'", EditText.class);
        // The local view is reused for the second clickable view. The first is already held in
        // imageBackView, so nothing is lost.
        view = Utils.findRequiredView(source, R.id.textSearch, "field 'textSearch' and method 'onViewClicked'");
        target.textSearch = Utils.castView(view, R.id.textSearch, "field 'textSearch'", TextView.class);
        textSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // After this check target is nulled, so a repeat call throws instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.textViewTitle = null;
        target.viewBar = null;
        target.editKeyword = null;
        target.textSearch = null;
        target.recyclerView = null;

        imageBackView.setOnClickListener(null);
        imageBackView = null;
        textSearchView.setOnClickListener(null);
        textSearchView = null;
    }
}
