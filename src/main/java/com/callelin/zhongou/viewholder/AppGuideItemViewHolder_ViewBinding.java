/*
 * ButterKnife binding for the article row. The constructor finds textName in the inflated view and
 * assigns it to the holder, and unbind clears that reference again.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

public class AppGuideItemViewHolder_ViewBinding implements Unbinder {
	private AppGuideItemViewHolder target;

	public AppGuideItemViewHolder_ViewBinding(AppGuideItemViewHolder target, View source) {
		this.target = target;

		target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
	}

	@Override
	public void unbind() {
		AppGuideItemViewHolder target = this.target;
		// Because target is set to null on the first call, a second unbind throws instead of
		// running silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textName = null;
	}
}
