/*
 * Connects ListFragment's annotated fields to the views in its layout and routes clicks on five
 * views to onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type. It keeps the clickable views so that unbind can later remove their listeners.
 * unbind works once: it clears the target, every field and every listener, and a second call
 * throws IllegalStateException.
 */
package com.callelin.zhongou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ListFragment target;

  /**
   * Clickable view kept only so unbind can remove its click listener.
   */
  private View view7f080097;

  private View view7f080150;

  private View view7f080153;

  private View view7f080152;

  private View view7f08015d;

  public ListFragment_ViewBinding(final ListFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup throws with the given description, so binding stops
    // here.
    view = Utils.findRequiredView(source, R.id.imageMenu, "field 'imageMenu' and method 'onViewClicked'");
    target.imageMenu = Utils.castView(view, R.id.imageMenu, "field 'imageMenu'", ImageView.class);
    view7f080097 = view;
    // The debouncing listener drops a click that arrives while another is being handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", LinearLayout.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.viewCheck, "field 'viewCheck' and method 'onViewClicked'");
    target.viewCheck = Utils.castView(view, R.id.viewCheck, "field 'viewCheck'", LinearLayout.class);
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewDel, "field 'viewDel' and method 'onViewClicked'");
    target.viewDel = Utils.castView(view, R.id.viewDel, "field 'viewDel'", LinearLayout.class);
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.viewCommit, "field 'viewCommit' and method 'onViewClicked'");
    target.viewCommit = Utils.castView(view, R.id.viewCommit, "field 'viewCommit'", LinearLayout.class);
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewSave, "field 'viewSave' and method 'onViewClicked'");
    target.viewSave = Utils.castView(view, R.id.viewSave, "field 'viewSave'", LinearLayout.class);
    view7f08015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListFragment target = this.target;
    // Throws when the bindings were already cleared, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMenu = null;
    target.textViewTitle = null;
    target.viewBar = null;
    target.imageCheck = null;
    target.viewCheck = null;
    target.viewDel = null;
    target.recyclerView = null;
    target.viewCommit = null;
    target.viewSave = null;

    // Removing the listeners stops these views from keeping the fragment reachable through their
    // click handlers.
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
    view7f08015d.setOnClickListener(null);
    view7f08015d = null;
  }
}
