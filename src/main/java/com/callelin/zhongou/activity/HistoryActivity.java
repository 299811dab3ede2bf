/*
 * Lists the report history saved for the device id held in ACacheX, with pull-to-refresh,
 * load-more on scrolling, and edit and delete on each row. onRefresh and load-more both go through
 * getData, which sends the shared page counter and either replaces the rows (page 1) or appends
 * them, advancing the counter only after a successful page. Delete asks for confirmation and
 * removes the row once the server agrees, while edit opens ProjectNameDialog for that row. Each
 * commitList or editProduct event reloads from page 1, and at most one dialog is tracked in
 * myFragmentDialog at a time.
 */
package com.callelin.zhongou.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.SimpleBean;
import com.callelin.zhongou.bean.UserReportHistory;
import com.callelin.zhongou.dialog.ProjectNameDialog;
import com.callelin.zhongou.viewholder.HistoryViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zjb.com.baselibrary.base.ZjbBaseActivity;
import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.eventbus.EventBusMsg;
import zjb.com.baselibrary.utils.ACacheX;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.DpUtils;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;
import zjb.com.baselibrary.view.decoration.LineDividerItemDecoration;
import zjb.com.baselibrary.view.dialog.MyFragmentDialog;
import zjb.com.baselibrary.view.dialog.TwoBtnTipDialog;

/**
 * Registered as the refresh listener in initRecyclerview, so a pull-down calls onRefresh.
 */
public class HistoryActivity extends ZjbBaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.viewBar)
    LinearLayout viewBar;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Number of the next page to request: 1 after a refresh, incremented by each page that loads.
     */
    private int page = 1;
    private String deviceId;
    private RecyclerArrayAdapter<UserReportHistory.DataBeanX.DataBean> adapter;

    @Override
    protected void initSP() {
        // The device id from the ACacheX cache is sent as did with every list request.
        deviceId = ACacheX.getAsString(mContext, "DEVICE_ID_X", "DEVICE_ID_X");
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
        setContentView(R.layout.activity_history);
        // Enabled before init(); onEventReceiver, listed for this class in MyEventBusIndex, is
        // where the events arrive.
        setShouldReceiveEvent(true);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initRecyclerview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LineDividerItemDecoration decoration = new LineDividerItemDecoration(mContext, DpUtils.getDimensDp(R.dimen.m10, mContext), 0);
        decoration.setBtmLineShow(false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setRefreshingColorResources(R.color.basic_color);
        recyclerView.getSwipeToRefresh().setProgressViewOffset(true, 0, 190);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<UserReportHistory.DataBeanX.DataBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                HistoryViewHolder holder = new HistoryViewHolder(parent);
                // Row taps reach edit and del with the row's adapter position; the holder also
                // gets the same onOkListener that edit hands to ProjectNameDialog.
                holder.setOnEditListener(new HistoryViewHolder.OnEditListener() {
                    @Override
                    public void edit(int position) {
                        HistoryActivity.this.edit(position);
                    }

                    @Override
                    public void del(int position) {
                        HistoryActivity.this.del(position);
                    }
                });
                holder.setOnOkListener(onOkListener);
                return holder;
            }
        });
        // When the footer comes into view, the next page is requested with the current counter.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getData();
            }

            @Override
            public void onMoreClick() {

            }
        });
        // Whether the error footer appears or is tapped, load-more is resumed so the footer can
        // request the same page again.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        recyclerView.setRefreshListener(this);
    }

    private OkObject getOkObject() {
        final String url = Constant.Url.User_reportHistory;
        Map<String, String> map = new HashMap<>();
        map.put("did", deviceId);
        // The same page number is sent under both page and p.
        map.put("page", String.valueOf(page));
        map.put("p", String.valueOf(page));
        return new OkObject(map, url);
    }



    @Override
    protected void initData() {
        // Loading always starts at page 1 through onRefresh, and the EventBus handler relies on
        // this as well.
        onRefresh();
    }

    private OkObject getDelOkObject(UserReportHistory.DataBeanX.DataBean item) {
        final String url = Constant.Url.user_reportDel;
        Map<String, String> map = new HashMap<>();
        // The id is that of the row the dialog was opened for, even if the list changed since.
        map.put("id", String.valueOf(item.getId()));
        return new OkObject(map, url);
    }


    private MyFragmentDialog myFragmentDialog;

    private void del(int position) {
        // Any dialog still open is dismissed first, so only one is tracked in myFragmentDialog.
        if (myFragmentDialog != null) {
            myFragmentDialog.dismiss();
            myFragmentDialog = null;
        }
        // The row object is captured now; after a successful delete it is removed as an object,
        // not by position, so rows that shifted in the meantime stay correct.
        UserReportHistory.DataBeanX.DataBean item = adapter.getItem(position);
        TwoBtnTipDialog twoBtnTipDialog = new TwoBtnTipDialog(mContext, "提示", "删除", "取消", "是否删除该清单");
        twoBtnTipDialog.setClicklistener(new TwoBtnTipDialog.ClickListenerInterface() {
            @Override
            public void doWhat() {
                // The loading dialog is shown before the request and cancelled first thing in both
                // callbacks.
                showLoadingDialog();
                ApiClient.post(mContext, getDelOkObject(item), new ApiClient.CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.LogShitou("HistoryActivity--onSuccess", "" + json);
                        cancelLoadingDialog();
                        SimpleBean simpleBean = GsonUtils.parseToGenericObject(json, new GenericType<SimpleBean>() {
                        });
                        // Only status 1 removes the row; the server's info text is shown as a
                        // toast either way.
                        if (simpleBean.getStatus() == 1) {
                            adapter.remove(item);
                        }
                        Toast.makeText(mContext, simpleBean.getInfo(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError() {
                        cancelLoadingDialog();
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void cancle() {
            }

            @Override
            public void dismiss() {
            }
        });
        // Stored so that the next edit or del can dismiss it.
        myFragmentDialog = new MyFragmentDialog(twoBtnTipDialog);
        myFragmentDialog.show(getSupportFragmentManager(), "twoBtnTipDialog");
    }


    @OnClick(R.id.imageBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Starting again at page 1 makes the next successful response clear the adapter before
        // adding; a page still loading is cancelled, so its late answer can't land after it.
        ApiClient.cancleThisPage(mContext);
        page = 1;
        getData();
    }

    private void getData() {
        // Worked case: a refresh sets page to 1, and a reply of 10 rows clears the adapter, adds
        // them and leaves page at 2; scrolling then requests page 2, and a reply of 4 rows is
        // appended, page becomes 3 and the no-more footer replaces load-more.
        ApiClient.post(mContext, getOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    UserReportHistory userReportHistory = GsonUtils.parseToGenericObject(json, new GenericType<UserReportHistory>() {
                    });
                    if (userReportHistory.getStatus() == 1) {
                        // Rows sit one level down, inside the data object's own data list; a null
                        // list counts as an empty page.
                        List<UserReportHistory.DataBeanX.DataBean> list = userReportHistory.getData().getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (page == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(list);
                        // Incremented only here, so a failed or refused page is requested again
                        // under the same number.
                        page++;
                        // A page of fewer than 10 rows is the last one: the load-more footer is
                        // swapped for the no-more layout.
                        if (list.size() < 10) {
                            adapter.setNoMore(R.layout.view_nomore);
                        }
                    } else {
                        // A status other than 1 shows the server's info text; parse errors,
                        // including a missing data object, fall to the catch with a generic
                        // message.
                        showError(recyclerView, userReportHistory.getInfo());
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

    private void edit(int position) {
        if (myFragmentDialog != null) {
            myFragmentDialog.dismiss();
            myFragmentDialog = null;
        }
        // The id is read from the row at the tapped position and passed to the dialog along with
        // onOkListener.
        ProjectNameDialog projectNameDialog = new ProjectNameDialog(mContext, onOkListener, adapter.getItem(position).getId());
        // The edit type together with the existing name and id opens the dialog for an existing
        // entry rather than a blank one.
        projectNameDialog.setType(ProjectNameDialog.edit);
        projectNameDialog.setName(adapter.getItem(position).getName());
        myFragmentDialog = new MyFragmentDialog(projectNameDialog);
        myFragmentDialog.show(getSupportFragmentManager(), "ProjectNameDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventBusMsg msg) {
        // Both keys reload the list from page 1; any other key is ignored.
        switch (msg.key) {
            case "commitList":
                initData();
                break;
            case "editProduct":
                initData();
                break;
        }

    }
}
