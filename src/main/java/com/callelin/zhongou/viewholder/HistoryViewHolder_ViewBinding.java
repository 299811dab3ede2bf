/*
 * Binds HistoryViewHolder's name text and its four clickable views by id. Taps on all four go to
 * the one onViewClicked, which tells them apart by view id. Each clickable view is kept in its own
 * field so unbind can remove its listener after clearing the target's fields. A lookup fails when
 * a view is missing or of another type, and a second unbind throws.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

public class HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryViewHolder target;

  private View viewEditView;

  private View btnDelView;

  private View btnDetailView;

  private View btnDoView;

  public HistoryViewHolder_ViewBinding(final HistoryViewHolder target, View source) {
    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    // Looked up without a type first, because the same view is needed both for the field cast and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.viewEdit, "field 'viewEdit' and method 'onViewClicked'");
    target.viewEdit = Utils.castView(view, R.id.viewEdit, "field 'viewEdit'", LinearLayout.class);
    viewEditView = view;
    // Debounced: a tap right after another handled tap is dropped, so a quick double tap does not
    // fire the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDetail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = Utils.castView(view, R.id.btnDetail, "field 'btnDetail'", Button.class);
    btnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDo, "field 'btnDo' and method 'onViewClicked'");
    target.btnDo = Utils.castView(view, R.id.btnDo, "field 'btnDo'", Button.class);
    btnDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else, so a repeat call fails at the check above.
    this.target = null;

    target.textName = null;
    target.viewEdit = null;
    target.btnDel = null;
    target.btnDetail = null;
    target.btnDo = null;

    // The listeners are removed so the views no longer reach the target through them.
    viewEditView.setOnClickListener(null);
    viewEditView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
    btnDoView.setOnClickListener(null);
    btnDoView = null;
  }
}
