/*
 * ButterKnife binding for the guide group holder. The constructor looks up the four views, casts
 * the header to LinearLayout and attaches a click listener that calls onViewClicked. unbind clears
 * the fields and detaches that listener.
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

public class AppGuideViewHolder_ViewBinding implements Unbinder {
	private AppGuideViewHolder target;

	/**
	 * The header view is kept here so unbind can remove its click listener.
	 */
	private View viewTopView;

	public AppGuideViewHolder_ViewBinding(final AppGuideViewHolder target, View source) {
		this.target = target;

		View view;
		target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
		target.imageOpen = Utils.findRequiredViewAsType(source, R.id.imageOpen, "field 'imageOpen'", ImageView.class);
		// The header is found once and then cast, so one view serves both as the viewTop field and
		// as the click target.
		view = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop' and method 'onViewClicked'");
		target.viewTop = Utils.castView(view, R.id.viewTop, "field 'viewTop'", LinearLayout.class);
		viewTopView = view;
		// ButterKnife's debouncing listener ignores a repeat click that arrives before the
		// previous one has been handled, so one tap toggles the group only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
	}

	@Override
	public void unbind() {
		AppGuideViewHolder target = this.target;
		// A second unbind throws because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textName = null;
		target.imageOpen = null;
		target.viewTop = null;
		target.recyclerView = null;

		// Removing the listener means the header no longer holds a reference to the cleared
		// holder.
		viewTopView.setOnClickListener(null);
		viewTopView = null;
	}
}
