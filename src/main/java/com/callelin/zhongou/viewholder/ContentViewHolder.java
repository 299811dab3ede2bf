/*
 * Binds a content bean to a row that shows its title and its text body, with no clicks or state of
 * its own.
 */
package com.callelin.zhongou.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.PosterGoodList;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ContentViewHolder extends BaseViewHolder<PosterGoodList.ContentBean> {

    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textDes)
    TextView textDes;

    public ContentViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_content);
        // The bind fills the two text fields by id from the inflated item_content layout.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(PosterGoodList.ContentBean data) {
        super.setData(data);
        textTitle.setText(data.getTitle());
        textDes.setText(data.getContent());
    }
}
