/*
 * Wires OrderDetailViewHolder to its row: it looks up the name, count and delete views and gives
 * the delete view a click listener that calls the holder's onViewClicked. unbind nulls the fields
 * and detaches that listener, so it relies on the constructor having run and throws if called
 * again.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

public class OrderDetailViewHolder_ViewBinding implements Unbinder {
  private OrderDetailViewHolder target;

  /**
   * Kept separately so unbind can still remove the listener after target.imageDel has been
   * cleared.
   */
  private View imageDelView;

  public OrderDetailViewHolder_ViewBinding(final OrderDetailViewHolder target, View source) {
    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
    // Fetched as a plain View first so the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.imageDel, "field 'imageDel' and method 'onViewClicked'");
    target.imageDel = Utils.castView(view, R.id.imageDel, "field 'imageDel'", ImageView.class);
    imageDelView = view;
    // The debouncing listener drops further clicks until the next frame, so rapid repeats within
    // one frame call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textNum = null;
    target.imageDel = null;

    imageDelView.setOnClickListener(null);
    imageDelView = null;
  }
}
