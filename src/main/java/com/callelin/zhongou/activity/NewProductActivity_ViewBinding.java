/*
 * Connects NewProductActivity to its layout. The constructor finds each required view under a root
 * view, stores it in the activity's package-visible field and hooks the back image's click. unbind
 * undoes both. The constructor must run after the layout is in place, and unbind may run only
 * once, after which the activity's view fields are null again.
 */
package com.callelin.zhongou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds NewProductActivity's back image, title, bar and list, and sends a click on the back image to
 * the target's no-argument onViewClicked.
 */
public class NewProductActivity_ViewBinding implements Unbinder {
    private NewProductActivity target;

    private View view7f080090;

    /**
     * Looks views up in the window's decor view, so the content view must already be set when this
     * is constructed.
     */
    public NewProductActivity_ViewBinding(NewProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an IllegalStateException naming the field if the id is missing or the
     * view has the wrong type, so a layout change that drops one of these ids fails here at once.
     */
    public NewProductActivity_ViewBinding(final NewProductActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        // Kept in its own field so unbind can still remove the click listener after the target's
        // fields are nulled.
        view7f080090 = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        NewProductActivity target = this.target;
        // target is cleared on the first call, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.textViewTitle = null;
        target.viewBar = null;
        target.recyclerView = null;

        // Detaching the listener frees the view from the anonymous class, which holds target.
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
    }
}
