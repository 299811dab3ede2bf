/*
 * Left-column category row: it shows a name and a count and, on every bind, copies the item's
 * select flag onto both the row and its name view.
 */
package com.callelin.zhongou.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.PosterGoodList;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ProductLeftViewHolder extends BaseViewHolder<PosterGoodList.DataBean>{
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textNum)
    TextView textNum;

    public ProductLeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_product_left);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(PosterGoodList.DataBean data) {
        super.setData(data);
        textName.setText(data.getName());
        textNum.setText(data.getCount());

        // Selection is written on every bind, whether true or false, because a recycled row would
        // otherwise keep the previous item's state.
        itemView.setSelected(data.isSelect());
        textName.setSelected(data.isSelect());

    }
}
