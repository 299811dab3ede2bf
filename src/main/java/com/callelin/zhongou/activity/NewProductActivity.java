/*
 * Shows a screen with a back button and a pull-to-refresh list whose Integer items are drawn by
 * NewProductViewHolder. initRecyclerview sets up the list's layout, divider, refresh colour and
 * spinner offset, adapter and item-click handler, and makes this activity the refresh listener.
 * The other init hooks and onRefresh are empty.
 */
package com.callelin.zhongou.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.viewholder.NewProductViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

import zjb.com.baselibrary.base.ZjbBaseActivity;
import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.utils.DpUtils;
import zjb.com.baselibrary.view.decoration.LineDividerItemDecoration;

public class NewProductActivity extends ZjbBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.viewBar)
    LinearLayout viewBar;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Adapter over Integer items; it is created in initRecyclerview, so it is null until that
     * runs.
     */
    private RecyclerArrayAdapter<Integer> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product);
        ButterKnife.bind(this);
    }

    @Override
    protected void initSP() {

    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initRecyclerview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is built with the m15 dimension converted by DpUtils, and its bottom line is
        // turned off.
        LineDividerItemDecoration lineDividerItemDecoration = new LineDividerItemDecoration(mContext, DpUtils.getDimensDp(R.dimen.m15, mContext), 0);
        lineDividerItemDecoration.setBtmLineShow(false);
        recyclerView.addItemDecoration(lineDividerItemDecoration);
        recyclerView.setRefreshingColorResources(R.color.basic_color);
        // The refresh spinner scales in and travels from 0 to 190 pixels from the top.
        recyclerView.getSwipeToRefresh().setProgressViewOffset(true, 0, 190);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecyclerArrayAdapter<Integer>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every view type gets a NewProductViewHolder.
                return new NewProductViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Item taps are received but do nothing.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // A pull-to-refresh calls this activity's onRefresh.
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {

    }
    @OnClick(R.id.imageBack)
    public void onViewClicked() {
        // The back image acts like the system back key.
        onBackPressed();
    }

    /**
     * Builds a request with no parameters for the Article_news url, the same url MainActivity uses
     * for its new-product page.
     */
    private OkObject getOkObject(){
        String url = Constant.Url.Article_news;
        Map<String,String> params = new HashMap<>();
        return new OkObject(params,url);
    }
}
