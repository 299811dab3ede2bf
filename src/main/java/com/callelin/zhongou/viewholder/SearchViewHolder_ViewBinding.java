/*
 * Looks up SearchViewHolder's single text view in the row and clears it in unbind, which may run
 * only once.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

public class SearchViewHolder_ViewBinding implements Unbinder {
  private SearchViewHolder target;

  public SearchViewHolder_ViewBinding(SearchViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no TextView with this id, naming the field in the message.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as released, so any later unbind hits the check
    // above.
    this.target = null;

    target.textName = null;
  }
}
