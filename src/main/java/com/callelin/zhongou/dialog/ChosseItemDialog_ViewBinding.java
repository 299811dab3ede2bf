/*
 * Binds a ChosseItemDialog's title text, recycler view and close icon to its fields. It also
 * routes taps on the close icon to the dialog's onClick through a debouncing listener. unbind
 * clears the fields and detaches that listener, and it works only once, because a second call
 * throws.
 */
package com.callelin.zhongou.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ChosseItemDialog_ViewBinding implements Unbinder {
  private ChosseItemDialog target;

  /**
   * Kept so unbind can remove the click listener after the target's fields have been nulled.
   */
  private View imageCloseView;

  public ChosseItemDialog_ViewBinding(ChosseItemDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChosseItemDialog_ViewBinding(final ChosseItemDialog target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    // Fetched as a plain View first, because the same view serves both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.imageClose, "field 'imageClose' and method 'onClick'");
    target.imageClose = Utils.castView(view, R.id.imageClose, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChosseItemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerView = null;
    target.imageClose = null;

    // Detaching the listener stops the close icon from holding a reference back to the dialog.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
