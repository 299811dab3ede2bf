/*
 * Binds a WebActivity's back image, title text, bar layout, progress bar and web view to its
 * fields, then clears them. The constructor looks up each required view by id under the source
 * view and stores it in the matching field. unbind nulls those fields and works only once, because
 * the second call finds no target and throws.
 */
package com.callelin.zhongou.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * With no source view given, lookups search the window's decor view, so the activity's content
   * view must already be set.
   */
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", LinearLayout.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textViewTitle = null;
    target.viewBar = null;
    target.progressBar2 = null;
    target.webView = null;
  }
}
