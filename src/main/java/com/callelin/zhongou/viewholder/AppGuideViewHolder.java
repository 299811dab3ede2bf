/*
 * View holder for one expandable guide group. It shows a header with the title and an arrow, and
 * below it a nested list of the group's articles. A click on the header flips the bean's select
 * flag and re-renders through setData, so the expanded state is kept in the data rather than in
 * the holder. A click on an article starts WebActivity with the article's title and url as extras.
 * The nested adapter is created once per holder and refilled every time it is bound.
 */
package com.callelin.zhongou.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.activity.WebActivity;
import com.callelin.zhongou.bean.ArticleGuide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import zjb.com.baselibrary.utils.DpUtils;
import zjb.com.baselibrary.view.decoration.LineDividerItemDecoration;

public class AppGuideViewHolder extends BaseViewHolder<ArticleGuide.DataBean> {
    /**
     * The last bean bound, kept so the header click can toggle it. It stays null until setData has
     * run once.
     */
    ArticleGuide.DataBean data;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.imageOpen)
    ImageView imageOpen;
    @BindView(R.id.viewTop)
    LinearLayout viewTop;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private final RecyclerArrayAdapter<ArticleGuide.DataBean.ListBean> adapter;

    public AppGuideViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_app_guide);
        ButterKnife.bind(this, itemView);
        //recycleView相关
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a 1px divider in the color_414A6A color between article rows.
        recyclerView.addItemDecoration(
                new LineDividerItemDecoration(getContext(),
                        DpUtils.getDimensDp(R.dimen.m1px, getContext()),
                        0, ContextCompat.getColor(getContext(), R.color.color_414A6A)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Every child row uses AppGuideItemViewHolder; viewType is ignored.
        adapter = new RecyclerArrayAdapter<ArticleGuide.DataBean.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AppGuideItemViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebActivity.class);
                // The position indexes the adapter's current items, which the latest setData has
                // replaced.
                intent.putExtra("title", adapter.getItem(position).getTitle());
                intent.putExtra("url", adapter.getItem(position).getUrl());
                getContext().startActivity(intent);
            }
        });
    }


    @Override
    public void setData(ArticleGuide.DataBean data) {
        super.setData(data);
        this.data = data;
        textName.setText(data.getTitle());
        // The arrow sits at 0 degrees when expanded and turns 180 degrees when collapsed.
        imageOpen.setRotation(data.isSelect() ? 0f : 180F);
        viewTop.setSelected(data.isSelect());
        // GONE, not INVISIBLE, so a collapsed group takes no vertical space.
        recyclerView.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);
        List<ArticleGuide.DataBean.ListBean> beanList = data.getList();
        if (beanList == null) {
            // A missing list counts as empty, so the clear below still removes rows left over from
            // a group bound earlier.
            beanList = new ArrayList<>();
        }
        // Clearing before adding matters because a recycled holder would otherwise keep the
        // previous group's articles.
        adapter.clear();
        adapter.addAll(beanList);
    }

    @OnClick(R.id.viewTop)
    public void onViewClicked() {
        // The flag is flipped on the bean itself, and the row is redrawn by passing it back
        // through setData.
        this.data.setSelect(!data.isSelect());
        setData(this.data);
    }
}
