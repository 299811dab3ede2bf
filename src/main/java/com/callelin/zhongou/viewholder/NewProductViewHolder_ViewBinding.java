/*
 * Connects NewProductViewHolder to its row. The constructor runs when ButterKnife.bind is called
 * and finds each of the four annotated ids in the row, storing it in the matching holder field.
 * unbind clears those fields and may run only once.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

import zjb.com.baselibrary.view.YuanJiaoRadioImageView;

public class NewProductViewHolder_ViewBinding implements Unbinder {
  private NewProductViewHolder target;

  public NewProductViewHolder_ViewBinding(NewProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.imageImg = Utils.findRequiredViewAsType(source, R.id.imageImg, "field 'imageImg'", YuanJiaoRadioImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textCate = Utils.findRequiredViewAsType(source, R.id.textCate, "field 'textCate'", TextView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
  }

  @Override
  public void unbind() {
    NewProductViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageImg = null;
    target.textName = null;
    target.textCate = null;
    target.textDes = null;
  }
}
