/*
 * Row holder for order-detail entries: it binds a name, a count and a delete icon, and each bind
 * writes the entry's name and its number followed by a fixed suffix. Clicks on the delete icon
 * reach onViewClicked through the binding class.
 */
package com.callelin.zhongou.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.UserDetail;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.Locale;

public class OrderDetailViewHolder extends BaseViewHolder<UserDetail.DataBean.ContentBean>
{
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textNum)
    TextView textNum;
    @BindView(R.id.imageDel)
    ImageView imageDel;

    public OrderDetailViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.item_order_detail);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(UserDetail.DataBean.ContentBean data)
    {
        super.setData(data);
        textName.setText(data.getName());
        // Formatting uses the device locale; for example, num 3 prints as "3" followed by the
        // character after %d.
        textNum.setText(String.format(Locale.getDefault(), "%d只", data.getNum()));
    }


    @OnClick(R.id.imageDel)
    public void onViewClicked()
    {


    }
}
