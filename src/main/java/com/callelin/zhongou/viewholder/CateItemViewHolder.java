/*
 * View holder for one child row of a category. It shows the child's name and shows the check mark
 * only when the child's select flag is set.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.PosterGoodList;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class CateItemViewHolder extends BaseViewHolder<PosterGoodList.CateBean.ListBean> {

    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.imageChecked)
    ImageView imageChecked;

    public CateItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_cate_item);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(PosterGoodList.CateBean.ListBean data) {
        super.setData(data);
        textName.setText(data.getName());
        // INVISIBLE rather than GONE keeps the check mark's space, so names stay aligned whether
        // they are checked or not.
        imageChecked.setVisibility(data.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }
}
