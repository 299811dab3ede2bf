/*
 * Wires ChooseItemViewHolder's annotated fields to views in its item layout and sends title taps
 * to onViewClicked. The constructor looks up each view by id and fails at once if one is absent or
 * of another type. unbind clears the fields and the listener and may be called only once.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ChooseItemViewHolder_ViewBinding implements Unbinder {
  private ChooseItemViewHolder target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewTitleView;

  public ChooseItemViewHolder_ViewBinding(final ChooseItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.imageSelect, "field 'imageSelect'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle' and method 'onViewClicked'");
    target.viewTitle = Utils.castView(view, R.id.viewTitle, "field 'viewTitle'", LinearLayout.class);
    viewTitleView = view;
    // The debouncing listener drops a tap that comes right after another handled tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind fail at the check above.
    this.target = null;

    target.textName = null;
    target.imageSelect = null;
    target.recyclerView = null;
    target.viewTitle = null;

    viewTitleView.setOnClickListener(null);
    viewTitleView = null;
  }
}
