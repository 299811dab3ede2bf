/*
 * Selection-grid row: on each bind it loads the item's picture into the image view with Glide,
 * scaled to fit inside its bounds, and writes the item's name and value into two text views. A
 * RatioRelativelayout from the row is also bound.
 */
package com.callelin.zhongou.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.PosterProduct;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import zjb.com.baselibrary.utils.GlideApp;
import zjb.com.baselibrary.view.RatioRelativelayout;

public class XuanXingViewHolder extends BaseViewHolder<PosterProduct.SortBean> {
    @BindView(R.id.imageImg)
    ImageView imageImg;
    @BindView(R.id.textType)
    TextView textType;
    @BindView(R.id.viewXuanXing01)
    RatioRelativelayout viewXuanXing01;
    @BindView(R.id.textDes)
    TextView textDes;

    public XuanXingViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_xuanxing);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(PosterProduct.SortBean data) {
        super.setData(data);
        // Loading into the same view cancels any earlier request for it, so a recycled row stops
        // showing the previous item's picture. The placeholder shows until the new image arrives.
        GlideApp.with(getContext()).load(data.getPic()).centerInside().placeholder(R.mipmap.ic_empty).into(imageImg);
        textType.setText(data.getName());
        textDes.setText(data.getValue());
    }
}
