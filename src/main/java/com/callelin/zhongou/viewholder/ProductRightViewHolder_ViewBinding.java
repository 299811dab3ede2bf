/*
 * Connects ProductRightViewHolder to its row: it finds the name and add views and routes clicks on
 * the add view to the holder's onViewClicked, which sends the add request. unbind clears both
 * fields, removes that listener and throws if called again.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

public class ProductRightViewHolder_ViewBinding implements Unbinder {
  private ProductRightViewHolder target;

  /**
   * Held separately so unbind can detach the listener after the holder's imageAdd field is
   * cleared.
   */
  private View imageAddView;

  public ProductRightViewHolder_ViewBinding(final ProductRightViewHolder target, View source) {
    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageAdd, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.imageAdd, "field 'imageAdd'", ImageView.class);
    imageAddView = view;
    // Debouncing matters here because each accepted click sends one network request; clicks
    // repeated within one frame are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductRightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageAdd = null;

    imageAddView.setOnClickListener(null);
    imageAddView = null;
  }
}
