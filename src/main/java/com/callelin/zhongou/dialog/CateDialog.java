/*
 * Shows a list of categories in a dialog and reports which one the user picks. The list is passed
 * in at construction and loaded into the adapter in onCreate. Each view holder created there
 * forwards its taps. On a tap the dialog dismisses itself, then passes the category id, child id
 * and name to the listener if one is set. The close icon only dismisses.
 */
package com.callelin.zhongou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.PosterGoodList;
import com.callelin.zhongou.viewholder.CateViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import zjb.com.baselibrary.utils.DpUtils;
import zjb.com.baselibrary.view.decoration.LineDividerItemDecoration;

public class CateDialog extends Dialog {
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.imageClose)
    ImageView imageClose;

    /**
     * Held from construction until onCreate, when it is added to the adapter in the order given.
     */
    List<PosterGoodList.CateBean> cateBeanList;
    /**
     * Optional. When it is null, a pick still closes the dialog but nothing is reported.
     */
    OnChooseItemListener onChooseItemListener;


    private RecyclerArrayAdapter<PosterGoodList.CateBean> adapter;

    public interface OnChooseItemListener {
        /**
         * Receives what CateViewHolder reports: the category's id, the chosen child's id and the
         * category's name.
         */
        void chooseItem(int cateId,int childId,String cateName);
    }

    /**
     * The field is read at tap time, so setting it any time before the user taps is enough.
     */
    public void setOnChooseItemListener(OnChooseItemListener onChooseItemListener) {
        this.onChooseItemListener = onChooseItemListener;
    }

    public CateDialog(Context context, List<PosterGoodList.CateBean> cateBeanList) {
        super(context, R.style.dialog);
        this.cateBeanList = cateBeanList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_item, null));
        ButterKnife.bind(this);
        // Draws row dividers whose size comes from the m5 dimension.
        recyclerView.addItemDecoration(new LineDividerItemDecoration(getContext(), DpUtils.getDimensDp(R.dimen.m5, getContext()),0));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecyclerArrayAdapter<PosterGoodList.CateBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                CateViewHolder viewHolder = new CateViewHolder(parent);
                viewHolder.setOnItemClickListener(new CateViewHolder.OnItemClickListener() {
                    @Override
                    public void click(int cateId,int childId,String cateName) {
                        // Dismissing before the callback closes the dialog even when no listener
                        // is set.
                        dismiss();
                        if (onChooseItemListener != null) {
                            onChooseItemListener.chooseItem(cateId,childId,cateName);
                        }
                    }
                });
                return viewHolder;
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        adapter.clear();
        // addAll takes the list as given; the title view is left as the layout defines it.
        adapter.addAll(cateBeanList);
    }

    @OnClick(R.id.imageClose)
    public void onClick() {
        dismiss();
    }
}
