/*
 * Binds ProductLeftViewHolder's name and count views from the row and clears them in unbind. No
 * listener is attached, so there is nothing else to detach.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

public class ProductLeftViewHolder_ViewBinding implements Unbinder {
  private ProductLeftViewHolder target;

  public ProductLeftViewHolder_ViewBinding(ProductLeftViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductLeftViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textNum = null;
  }
}
