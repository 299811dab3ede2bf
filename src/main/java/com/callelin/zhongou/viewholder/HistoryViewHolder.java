/*
 * Shows one report-history row with a name and an action button whose color and label follow the
 * record's state. Edit and delete taps go by data position to an OnEditListener, and the detail
 * tap opens OrderDetailActivity with the record id. In the not-yet-submitted state only, the
 * action button posts the id to the apply endpoint. When the reply has status 1, it opens
 * WebActivity with the URL from the reply. Loading is shown and hidden through OnOkListener around
 * the request, so each listener must be set before its taps.
 */
package com.callelin.zhongou.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.activity.OrderDetailActivity;
import com.callelin.zhongou.activity.WebActivity;
import com.callelin.zhongou.bean.UrlBean;
import com.callelin.zhongou.bean.UserReportHistory;
import com.callelin.zhongou.value.HistoryStatus;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.HashMap;

import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.interfacebag.OnOkListener;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;

public class HistoryViewHolder extends BaseViewHolder<UserReportHistory.DataBeanX.DataBean> {
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.viewEdit)
    LinearLayout viewEdit;
    @BindView(R.id.btnDel)
    Button btnDel;
    @BindView(R.id.btnDetail)
    Button btnDetail;
    @BindView(R.id.btnDo)
    Button btnDo;

    /**
     * Record from the last setData, read by the click handler and the request builder.
     */
    UserReportHistory.DataBeanX.DataBean data;
    OnEditListener onEditListener;
    OnOkListener onOkListener;

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public HistoryViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_history);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(UserReportHistory.DataBeanX.DataBean data) {
        super.setData(data);
        this.data = data;
        textName.setText(data.getName());
        // Each of the three states gets its own background and label: not yet submitted,
        // submitted, and handled.
        switch (data.getState()) {
            case HistoryStatus.not:
                btnDo.setBackgroundResource(R.drawable.shape_4499fd_5dp);
                btnDo.setText("提交清单");
                break;
            case HistoryStatus.complete:
                btnDo.setBackgroundResource(R.drawable.shape_fdbb55_5dp);
                btnDo.setText("已经提交");
                break;
            case HistoryStatus.done:
                btnDo.setBackgroundResource(R.drawable.shape_fa6961_5dp);
                btnDo.setText("已经处理");

                break;
        }
    }

    @OnClick({R.id.viewEdit, R.id.btnDel, R.id.btnDetail, R.id.btnDo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewEdit:
                // Passes the position from getDataPosition rather than the bean, so the listener
                // looks the record up in its own list.
                onEditListener.edit(getDataPosition());
                break;
            case R.id.btnDel:
                onEditListener.del(getDataPosition());
                break;
            case R.id.btnDetail:
                //查看详情
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // The record id goes in the "id" extra of the detail screen's intent.
                intent.putExtra("id", data.getId());
                getContext().startActivity(intent);
                break;
            case R.id.btnDo:
                //提交
                if (data.getState() != HistoryStatus.not) return;
                commit();
                break;
        }
    }

    private OkObject getOkObject() {
        // Posts to the apply endpoint with the record's id under both parameter keys.
        String url = Constant.Url.User_applybefore;
        HashMap<String, String> parms = new HashMap<>();
        parms.put("id", String.valueOf(data.getId()));
        parms.put("pid", String.valueOf(data.getId()));
        return new OkObject(parms,url);
    }

    private void commit() {
        // Loading is hidden on both success and error, so each showLoading here is matched by a
        // hide.
        onOkListener.showLoading();
        ApiClient.post(getContext(), getOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtil.LogShitou("HistoryViewHolder--onSuccess", "" + result);
                onOkListener.hideLoading();
                UrlBean urlBean = GsonUtils.parseToGenericObject(result, new GenericType<UrlBean>() {
                });
                // Status 1 means the reply carries a page URL to open; any other status shows the
                // reply's info text as a toast.
                if (urlBean.getStatus() == 1) {
                    Intent goIntent = new Intent();
                    goIntent.setClass(getContext(), WebActivity.class);
                    goIntent.putExtra("title", "提交清单");
                    goIntent.putExtra("url", urlBean.getUrl());
                    goIntent.putExtra("type", 1);
                    getContext().startActivity(goIntent);
                } else {
                    Toast.makeText(getContext(), urlBean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                onOkListener.hideLoading();
                Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Implemented by the list owner, which gets the row position to edit or remove.
     */
    public interface OnEditListener {
        void edit(int position);

        void del(int position);
    }
}
