/*
 * Binds a WelcomeActivity's welcome image, logo, name text and skip text to its fields. It also
 * routes taps on the skip text to the activity's onClick through a debouncing listener. unbind
 * clears the fields and detaches that listener, and it works only once, because a second call
 * throws.
 */
package com.callelin.zhongou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields have been nulled.
   */
  private View texrSkipView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.imageWelcome = Utils.findRequiredViewAsType(source, R.id.imageWelcome, "field 'imageWelcome'", ImageView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    // Fetched as a plain View first, because the same view serves both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.texrSkip, "field 'texrSkip' and method 'onClick'");
    target.texrSkip = Utils.castView(view, R.id.texrSkip, "field 'texrSkip'", TextView.class);
    texrSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageWelcome = null;
    target.imageLogo = null;
    target.textName = null;
    target.texrSkip = null;

    // Detaching the listener stops the view from holding a reference back to the activity.
    texrSkipView.setOnClickListener(null);
    texrSkipView = null;
  }
}
