/*
 * View holder for one article row in the guide list. It inflates item_app_guide_item and puts the
 * article title in textName.
 */
package com.callelin.zhongou.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.ArticleGuide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class AppGuideItemViewHolder extends BaseViewHolder<ArticleGuide.DataBean.ListBean> {
    @BindView(R.id.textName)
    TextView textName;

    public AppGuideItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_app_guide_item);
        // Binding has to happen after super has inflated itemView and before setData touches
        // textName.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(ArticleGuide.DataBean.ListBean data) {
        super.setData(data);
        textName.setText(data.getTitle());
    }
}
