/*
 * Connects the dialog's layout to its fields. It looks up each required view by id under a root
 * view, casts the view into the dialog's field, and routes clicks on close, cancel and save to
 * onViewClicked. unbind reverses all of it. ButterKnife.bind(this) in the dialog reaches this
 * class through the one-argument constructor, which uses the window's decor view as the root.
 */
package com.callelin.zhongou.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

public class ProjectNameDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ProjectNameDialog target;

  private View imageCloseView;
  private View btnCancleView;
  private View btnSaveView;

  public ProjectNameDialog_ViewBinding(ProjectNameDialog target) {
    // The decor view holds the dialog's content only after setContentView, which is why the dialog
    // binds after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectNameDialog_ViewBinding(final ProjectNameDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.imageClose, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.imageClose, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener drops a rapid repeat tap, so one Save press starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // editName has no click handler, so no view reference is kept for it to clear later.
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", Button.class);
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectNameDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.editName = null;
    target.btnCancle = null;
    target.btnSave = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous click handlers.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
