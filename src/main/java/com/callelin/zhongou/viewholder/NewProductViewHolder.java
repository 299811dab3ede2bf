/*
 * Row holder for a new-product list: it inflates the item layout, binds an image and three text
 * views, and hands the image eight values built from the m4 dimension. setData only passes the
 * Integer item to the base class and fills no views.
 */
package com.callelin.zhongou.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelin.zhongou.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import zjb.com.baselibrary.view.YuanJiaoRadioImageView;

public class NewProductViewHolder extends BaseViewHolder<Integer>{
    @BindView(R.id.imageImg)
    YuanJiaoRadioImageView imageImg;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textCate)
    TextView textCate;
    @BindView(R.id.textDes)
    TextView textDes;

    public NewProductViewHolder(ViewGroup parent) {
        // The base constructor inflates item_new_product into itemView, which has to happen before
        // ButterKnife.bind searches it.
        super(parent, R.layout.item_new_product);
        ButterKnife.bind(this, itemView);
        // getDimension returns the m4 value already converted to pixels for the current screen
        // density, as a float.
        float m4 = getContext().getResources().getDimension(R.dimen.m4);

        // The first four entries get m4 and the last four get zero; if m4 resolved to 8px the
        // array would be {8,8,8,8,0,0,0,0}.
        imageImg.setRids(new float[]{m4,m4,m4,m4,0,0,0,0});
    }

    @Override
    public void setData(Integer data) {
        super.setData(data);
    }
}
