/*
 * Binds ListViewHolder's check image, name, count and three clickable views by id. Taps on the
 * check area, minus and plus go to the shared onViewClicked along with the tapped view. Each
 * clickable view is kept in a field so unbind can remove its listener. unbind also nulls the
 * target's fields and throws if called twice. A lookup fails when a view is missing or of another
 * type.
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

public class ListViewHolder_ViewBinding implements Unbinder {
  private ListViewHolder target;

  private View viewCheckView;

  private View imageMulView;

  private View imageAddView;

  public ListViewHolder_ViewBinding(final ListViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewCheck, "field 'viewCheck' and method 'onViewClicked'");
    target.viewCheck = Utils.castView(view, R.id.viewCheck, "field 'viewCheck'", LinearLayout.class);
    viewCheckView = view;
    // Debounced, so a rapid second tap right after a handled one is dropped; this keeps plus or
    // minus from posting twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageMul, "field 'imageMul' and method 'onViewClicked'");
    target.imageMul = Utils.castView(view, R.id.imageMul, "field 'imageMul'", ImageView.class);
    imageMulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A typed lookup only: the count text takes no clicks, so no view is kept for it.
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageAdd, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.imageAdd, "field 'imageAdd'", ImageView.class);
    imageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a repeat call fails at the check above.
    this.target = null;

    target.imageCheck = null;
    target.textName = null;
    target.viewCheck = null;
    target.imageMul = null;
    target.textNum = null;
    target.imageAdd = null;

    viewCheckView.setOnClickListener(null);
    viewCheckView = null;
    imageMulView.setOnClickListener(null);
    imageMulView = null;
    imageAddView.setOnClickListener(null);
    imageAddView = null;
  }
}
