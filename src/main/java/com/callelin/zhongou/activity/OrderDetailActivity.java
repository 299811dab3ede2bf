/*
 * Screen that loads one report by id from User_detail and shows its name and rows. onCreate binds
 * the views and then calls init(). initIntent reads the id, initRecyclerview creates the adapter,
 * and initData posts the request, whose callback fills textName and the adapter. The adapter field
 * is shared between those hooks, so initData depends on initRecyclerview having run first. Every
 * outcome dismisses the loading dialog: status 1 fills the screen, any other status or a parse
 * failure shows an error on the list, and a failed request shows a fixed message.
 */
package com.callelin.zhongou.activity;

import android.os.Bundle;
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
import com.callelin.zhongou.bean.UserDetail;
import com.callelin.zhongou.viewholder.OrderDetailViewHolder;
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
import zjb.com.baselibrary.utils.ScreenUtils;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;
import zjb.com.baselibrary.view.decoration.LineDividerItemDecoration;

/**
 * One saved report, opened with its int "id": its name and its rows with their counts.
 */
public class OrderDetailActivity extends ZjbBaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.viewBar)
    LinearLayout viewBar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private int id;
    private RecyclerArrayAdapter<UserDetail.DataBean.ContentBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before init(), since the hooks that touch viewBar, recyclerView and
        // textName would otherwise meet null fields.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initSP() {

    }

    @Override
    protected void initIntent() {
        // A missing extra gives 0, and the request is still sent with id "0".
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initViews() {
        // Top padding equal to the status bar height keeps the bar's content below the status bar.
        viewBar.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
    }

    @Override
    protected void initRecyclerview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new LineDividerItemDecoration(mContext,
                DpUtils.getDimensDp(R.dimen.m1px, mContext), 0, ContextCompat.getColor(mContext, R.color.color_F1F1F1)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setAdapterWithProgress shows the list's progress view until the adapter gets data or is
        // cleared. The adapter is also stored in the field so that the request callback can fill
        // it.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<UserDetail.DataBean.ContentBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderDetailViewHolder(parent);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    private OkObject getOkObject() {
        String url = Constant.Url.User_detail;
        Map<String, String> map = new HashMap<>();
        // The id travels as a string form field, for example id 7 is sent as "7".
        map.put("id", String.valueOf(id));
        return new OkObject(map, url);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        ApiClient.post(mContext, getOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String json) {
                LogUtil.LogShitou("OrderDetailActivity--onSuccess", "" + json);
                cancelLoadingDialog();
                // The catch also covers a status-1 answer with no data object: getData() then
                // returns null, the call on it throws, and the fixed error text is shown instead
                // of a crash.
                try {
                    UserDetail userDetail = GsonUtils.parseToGenericObject(json, new GenericType<UserDetail>() {
                    });
                    if (userDetail.getStatus() == 1) {
                        textName.setText(userDetail.getData().getName());
                        List<UserDetail.DataBean.ContentBean> list = userDetail.getData().getContent();
                        // A null content list becomes an empty one, so the old rows are still
                        // cleared and the list shows as empty.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        adapter.clear();
                        adapter.addAll(list);
                    } else {
                        showError(recyclerView, userDetail.getInfo());
                    }
                } catch (Exception e) {
                    showError(recyclerView, "数据出错");
                }
            }

            @Override
            public void onError() {
                cancelLoadingDialog();
                showError(recyclerView, "请求失败");
            }
        });
    }

    @OnClick(R.id.imageBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
