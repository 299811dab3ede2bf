/*
 * Connects ProductFragment's annotated fields to views in its layout and routes clicks on the menu
 * icon and the category bar to onViewClicked. The constructor looks up each view by id under the
 * given root, failing when one is absent or of the wrong type. It keeps the two clickable views so
 * that unbind can detach their listeners. unbind nulls every field and listener and may run only
 * once.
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

import zjb.com.baselibrary.view.YuanJiaoImageView;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  private View imageMenuView;

  private View viewCateView;

  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    // The failure message names both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.imageMenu, "field 'imageMenu' and method 'onViewClicked'");
    target.imageMenu = Utils.castView(view, R.id.imageMenu, "field 'imageMenu'", ImageView.class);
    imageMenuView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so one quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", LinearLayout.class);
    target.imageImg = Utils.findRequiredViewAsType(source, R.id.imageImg, "field 'imageImg'", YuanJiaoImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewCate, "field 'viewCate' and method 'onViewClicked'");
    target.viewCate = Utils.castView(view, R.id.viewCate, "field 'viewCate'", LinearLayout.class);
    viewCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", EasyRecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", EasyRecyclerView.class);
    target.textCateName = Utils.findRequiredViewAsType(source, R.id.textCateName, "field 'textCateName'", TextView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerViewContent, "field 'recyclerViewContent'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMenu = null;
    target.textViewTitle = null;
    target.viewBar = null;
    target.imageImg = null;
    target.textName = null;
    target.viewCate = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
    target.textCateName = null;
    target.recyclerViewContent = null;

    // Listeners are removed so that the views no longer reach the fragment.
    imageMenuView.setOnClickListener(null);
    imageMenuView = null;
    viewCateView.setOnClickListener(null);
    viewCateView = null;
  }
}
