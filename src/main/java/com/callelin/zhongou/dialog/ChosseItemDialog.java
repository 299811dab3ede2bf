/*
 * Builds a single-choice list from a PosterClick's value. onCreate reads the value's list and
 * name, marks the first entry as selected, and fills an adapter whose view holders forward taps to
 * the listener if one is set. A null list is replaced by an empty one, so the dialog opens with no
 * rows instead of failing.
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
import com.callelin.zhongou.bean.PosterClick;
import com.callelin.zhongou.viewholder.ChooseItemViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import zjb.com.baselibrary.utils.DpUtils;
import zjb.com.baselibrary.view.decoration.LineDividerItemDecoration;

/**
 * Lists the choices of a PosterClick value under its name. Tapping a choice closes the dialog and
 * reports its group's id and its text.
 */
public class ChosseItemDialog extends Dialog {
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.imageClose)
    ImageView imageClose;

    /**
     * Must be non-null and carry a non-null value by onCreate, because getValue is called there
     * twice with no check.
     */
    PosterClick posterClick;
    OnChooseItemListener onChooseItemListener;


    private RecyclerArrayAdapter<PosterClick.ValueBean.ListBean> adapter;

    public interface OnChooseItemListener {
        /**
         * Receives the id and text that ChooseItemViewHolder passes to its click callback.
         */
        void chooseItem(int id,String item);
    }

    public void setOnChooseItemListener(OnChooseItemListener onChooseItemListener) {
        this.onChooseItemListener = onChooseItemListener;
    }

    public ChosseItemDialog(Context context, PosterClick posterClick) {
        super(context, R.style.dialog);
        this.posterClick = posterClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_item, null));
        ButterKnife.bind(this);
        recyclerView.addItemDecoration(new LineDividerItemDecoration(getContext(), DpUtils.getDimensDp(R.dimen.m5, getContext()),0));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each new view holder gets a click listener, so every row reports taps the same way.
        adapter = new RecyclerArrayAdapter<PosterClick.ValueBean.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                ChooseItemViewHolder viewHolder = new ChooseItemViewHolder(parent);
                viewHolder.setOnItemClickListener(new ChooseItemViewHolder.OnItemClickListener() {
                    @Override
                    public void click(int id, String item) {
                        // Dismissing first closes the dialog even when no listener is set.
                        dismiss();
                        if (onChooseItemListener != null) {
                            onChooseItemListener.chooseItem(id, item);
                        }
                    }
                });
                return viewHolder;
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        List<PosterClick.ValueBean.ListBean> mList = posterClick.getValue().getList();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Only the first entry's flag is set to true. Flags already set on other entries are left
        // as they are, and the change is made on the bean held by posterClick.
        if (mList.size() > 0) {//设置第一个为选中
            mList.get(0).setSelect(true);
        }
        // The adapter is emptied before the entries are added, so it shows only this list.
        adapter.clear();
        adapter.addAll(mList);
        // The title comes from the same value as the list.
        textTitle.setText(posterClick.getValue().getName());
    }

    @OnClick(R.id.imageClose)
    public void onClick() {
        dismiss();
    }
}
