/*
 * Binds the six views of a TwoBtnTipDialog.ViewHolder by resource id from an inflated layout and
 * clears them again on unbind. The layout must hold every id with the matching view type, since
 * each required lookup fails otherwise.
 */
package zjb.com.baselibrary.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xinya.com.baselibrary.R;

public class TwoBtnTipDialog$ViewHolder_ViewBinding implements Unbinder {
  private TwoBtnTipDialog.ViewHolder target;

  /**
   * Runs when ButterKnife.bind(holder, view) is called, with source as that view.
   */
  public TwoBtnTipDialog$ViewHolder_ViewBinding(TwoBtnTipDialog.ViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btnCancle, "field 'btnCancle'", TextView.class);
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.imageStatus, "field 'imageStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    TwoBtnTipDialog.ViewHolder target = this.target;
    // Unbind works once: it nulls target first, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.imageClose = null;
    target.textDes = null;
    target.btnSure = null;
    target.btnCancle = null;
    target.imageStatus = null;
  }
}
