/*
 * Shows a single, unpaged list of guide articles fetched from the server in one POST.
 * initRecyclerview creates the adapter with AppGuideViewHolder rows, and initData fills it from
 * the parsed ArticleGuide response, so the adapter must exist before the response arrives. Server
 * refusals and unreadable responses are reported through showError on the list, and the back icon
 * closes the screen.
 */
package com.callelin.zhongou.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.ArticleGuide;
import com.callelin.zhongou.viewholder.AppGuideViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zjb.com.baselibrary.base.ZjbBaseActivity;
import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.DpUtils;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;
import zjb.com.baselibrary.view.decoration.LineDividerItemDecoration;

public class AppGuideActivity extends ZjbBaseActivity {


    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.viewBar)
    LinearLayout viewBar;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Assigned inside initRecyclerview; the success callback in initData clears and refills it.
     */
    private RecyclerArrayAdapter<ArticleGuide.DataBean> adapter;
    @Override
    protected void initSP() {

    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_guide);
        // Views are bound before init(), so recyclerView is set by the time any init hook uses it.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initRecyclerview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Divider spacing comes from the m10 dimension converted by DpUtils, and the line below
        // the last row is hidden.
        LineDividerItemDecoration decoration = new LineDividerItemDecoration(mContext, DpUtils.getDimensDp(R.dimen.m10, mContext), 0);
        decoration.setBtmLineShow(false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setRefreshingColorResources(R.color.basic_color);
        // The refresh spinner travels from 0 to 190 pixels down and scales as it appears.
        recyclerView.getSwipeToRefresh().setProgressViewOffset(true, 0, 190);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is stored in the field as it is installed; every row uses AppGuideViewHolder
        // whatever the view type.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ArticleGuide.DataBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AppGuideViewHolder(parent);
            }
        });

    }

    private OkObject getOkObject() {
        final String url = Constant.Url.article_guide;
        Map<String, String> map = new HashMap<>();

        // No parameters are sent; the request consists only of the article_guide URL.
        return new OkObject(map, url);
    }

    @Override
    protected void initData() {
        // Nothing in this class sets a refresh or load-more listener, so the list comes from this
        // one request.
        ApiClient.post(mContext, getOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String json) {
                LogUtil.LogShitou("AppGuideActivity", "onSuccess:  " + json);
                try {
                    ArticleGuide articleGuide = GsonUtils.parseToGenericObject(json, new GenericType<ArticleGuide>() {
                    });
                    // Status 1 replaces the whole list, and a null data list becomes empty, which
                    // clears the rows; any other status shows the server's info text.
                    if (articleGuide.getStatus() == 1) {
                        List<ArticleGuide.DataBean> list = articleGuide.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        adapter.clear();
                        adapter.addAll(list);
                    } else {

                        showError(recyclerView, articleGuide.getInfo());
                    }
                } catch (Exception e) {
                    showError(recyclerView, "数据出错");
                }
            }

            @Override
            public void onError() {
                showError(recyclerView, "请求失败");
            }
        });
    }
    @OnClick(R.id.imageBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
