/*
 * Binds the five views of a TipDialog.ViewHolder to their resource ids in an inflated layout, and
 * unbind clears them again.
 */
package zjb.com.baselibrary.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xinya.com.baselibrary.R;

public class TipDialog$ViewHolder_ViewBinding implements Unbinder {
  private TipDialog.ViewHolder target;

  /**
   * Runs when ButterKnife.bind(holder, view) is called, with source as that view; each required
   * lookup fails if the id is missing or the view has another type.
   */
  public TipDialog$ViewHolder_ViewBinding(TipDialog.ViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.imageStatus, "field 'imageStatus'", ImageView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
  }

  @Override
  public void unbind() {
    TipDialog.ViewHolder target = this.target;
    // Nulling target first makes unbind single-use: a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.imageClose = null;
    target.imageStatus = null;
    target.textDes = null;
    target.btnBack = null;
  }
}
