/*
 * Minimal holder for Integer items: it runs the ButterKnife bind and passes setData straight to
 * the base class, so nothing of the value is shown.
 */
package com.callelin.zhongou.viewholder;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyBaseViewHolder extends BaseViewHolder<Integer>{

    public MyBaseViewHolder(ViewGroup parent) {
        super(parent,0);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void setData(Integer data) {
        super.setData(data);
    }
}
