/*
 * ButterKnife binding for the category child row. The constructor assigns textName and
 * imageChecked from the inflated view, and unbind sets both back to null.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;

public class CateItemViewHolder_ViewBinding implements Unbinder {
	private CateItemViewHolder target;

	public CateItemViewHolder_ViewBinding(CateItemViewHolder target, View source) {
		this.target = target;

		target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
		target.imageChecked = Utils.findRequiredViewAsType(source, R.id.imageChecked, "field 'imageChecked'", ImageView.class);
	}

	@Override
	public void unbind() {
		CateItemViewHolder target = this.target;
		// The first unbind nulls target, so calling unbind again throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textName = null;
		target.imageChecked = null;
	}
}
