/*
 * ButterKnife binding for the category holder. The constructor looks up the four views and
 * attaches a click listener on the title that calls onViewClicked. unbind clears the fields and
 * removes that listener.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelin.zhongou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class CateViewHolder_ViewBinding implements Unbinder {
	private CateViewHolder target;

	/**
	 * The title view is kept here so unbind can detach its click listener.
	 */
	private View viewTitleView;

	public CateViewHolder_ViewBinding(final CateViewHolder target, View source) {
		this.target = target;

		View view;
		target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
		target.imageSelect = Utils.findRequiredViewAsType(source, R.id.imageSelect, "field 'imageSelect'", ImageView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
		// The title is looked up once and then cast, so one view serves both as the viewTitle
		// field and as the click source.
		view = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle' and method 'onViewClicked'");
		target.viewTitle = Utils.castView(view, R.id.viewTitle, "field 'viewTitle'", LinearLayout.class);
		viewTitleView = view;
		// The debouncing listener drops a repeat click that arrives before the previous one has
		// been handled, so one tap toggles the category once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		CateViewHolder target = this.target;
		// Because target was set to null by the first unbind, a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textName = null;
		target.imageSelect = null;
		target.recyclerView = null;
		target.viewTitle = null;

		// Detaching the listener stops the title view from keeping a reference to the unbound
		// holder.
		viewTitleView.setOnClickListener(null);
		viewTitleView = null;
	}
}
