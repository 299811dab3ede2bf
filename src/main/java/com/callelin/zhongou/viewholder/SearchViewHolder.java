/*
 * Search-result row that binds one text view and, on each bind, writes the result's name into it;
 * the base class keeps the item itself.
 */
package com.callelin.zhongou.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.PosterGoodsSearch;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SearchViewHolder extends BaseViewHolder<PosterGoodsSearch.DataBeanX.DataBean>{
    @BindView(R.id.textName)
    TextView textName;

    public SearchViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_search);
        // Binding follows the super call, which inflates item_search into itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(PosterGoodsSearch.DataBeanX.DataBean data) {
        super.setData(data);
        textName.setText(data.getName());
    }
}
