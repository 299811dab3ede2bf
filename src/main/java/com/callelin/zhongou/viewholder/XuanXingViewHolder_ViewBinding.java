/*
 * Fills XuanXingViewHolder's four bound fields from the row, including the RatioRelativelayout
 * container, and nulls all four in unbind. target is nulled first, so a repeated unbind throws
 * instead of running twice.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

import zjb.com.baselibrary.view.RatioRelativelayout;

public class XuanXingViewHolder_ViewBinding implements Unbinder {
  private XuanXingViewHolder target;

  public XuanXingViewHolder_ViewBinding(XuanXingViewHolder target, View source) {
    this.target = target;

    target.imageImg = Utils.findRequiredViewAsType(source, R.id.imageImg, "field 'imageImg'", ImageView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.textType, "field 'textType'", TextView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
    // The lookup order differs from the field declaration order; this has no effect because each
    // lookup is independent.
    target.viewXuanXing01 = Utils.findRequiredViewAsType(source, R.id.viewXuanXing01, "field 'viewXuanXing01'", RatioRelativelayout.class);
  }

  @Override
  public void unbind() {
    XuanXingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageImg = null;
    target.textType = null;
    target.textDes = null;
    target.viewXuanXing01 = null;
  }
}
