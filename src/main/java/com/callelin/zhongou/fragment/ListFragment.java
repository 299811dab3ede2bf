/*
 * Shows the device's saved product list in a pull-to-refresh, paged recycler view and lets the
 * user select rows to delete, save or commit them. Pages come from getData, which posts the device
 * id and the current page number and then clears or appends rows; onRefresh resets to page one,
 * and the load-more footer fetches the next page. Row checkboxes and the header check image stay
 * in step through checkAll. Deleting reloads directly. Save and commit go through a project-name
 * dialog and then post "saveList", which this fragment also receives and answers with a reload.
 */
package com.callelin.zhongou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import butterknife.Unbinder;

import com.callelin.zhongou.R;
import com.callelin.zhongou.activity.OrderDetailActivity;
import com.callelin.zhongou.activity.WebActivity;
import com.callelin.zhongou.bean.SimpleBean;
import com.callelin.zhongou.bean.UrlBean;
import com.callelin.zhongou.bean.UserShow;
import com.callelin.zhongou.dialog.ProjectNameDialog;
import com.callelin.zhongou.viewholder.ListViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zjb.com.baselibrary.base.ZjbBaseFragment;
import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.eventbus.EventBusMsg;
import zjb.com.baselibrary.utils.ACacheX;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.DpUtils;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.ScreenUtils;
import zjb.com.baselibrary.utils.ToastUtils;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;
import zjb.com.baselibrary.view.decoration.LineDividerItemDecoration;
import zjb.com.baselibrary.view.dialog.MyFragmentDialog;
import zjb.com.baselibrary.view.dialog.TwoBtnTipDialog;

public class ListFragment extends ZjbBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.imageMenu)
    ImageView imageMenu;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.viewBar)
    LinearLayout viewBar;
    @BindView(R.id.imageCheck)
    ImageView imageCheck;
    @BindView(R.id.viewCheck)
    LinearLayout viewCheck;
    @BindView(R.id.viewDel)
    LinearLayout viewDel;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.viewCommit)
    LinearLayout viewCommit;
    @BindView(R.id.viewSave)
    LinearLayout viewSave;
    /**
     * Holds every loaded row across pages; each row's select flag is the selection that delete,
     * save and commit read.
     */
    private RecyclerArrayAdapter<UserShow.DataBeanX.DataBean> adapter;
    /**
     * The root view is cached after the first inflation, so later onCreateView calls reuse it
     * instead of inflating again.
     */
    private View inflate;
    private Unbinder unbinder;
    private String deviceId;
    /**
     * Next page to request: onRefresh resets it to 1, and each successful load increments it, so a
     * response that arrives while it is 1 clears the list first.
     */
    private int page = 1;
    /**
     * Project-name dialog opened by save; it is dismissed before a new one is shown and after a
     * successful commit.
     */
    private MyFragmentDialog myFragmentDialog;
    /**
     * Success prompt shown after a save; any previous prompt is dismissed before a new one
     * appears.
     */
    private MyFragmentDialog myFragmentDialog1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation and init() happen only while no root is cached, so they run once per fragment
        // instance.
        if (null == inflate) {
            inflate = inflater.inflate(R.layout.fragment_list, container, false);
            // 绑定到butterknife
            unbinder = ButterKnife.bind(this, inflate);

            init();
        }


        // Binds again on every call so the annotated fields point at the reused root.
        unbinder = ButterKnife.bind(this, inflate);
        // A reused root may still be attached to its previous container, and a view can have only
        // one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) inflate.getParent();
        if (parent != null) {
            parent.removeView(inflate);
        }

        return inflate;
    }

    @Override
    protected void initIntent() {
        // Turns on event delivery for this fragment, which onEventReceiver depends on.
        setShouldReceiveEvent(true);

    }

    @Override
    protected void initViews() {
        // Pads the top bar by the status bar height so its content starts below the status bar.
        viewBar.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);


    }

    @Override
    protected void initRecyclerview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        LineDividerItemDecoration decoration = new LineDividerItemDecoration(mContext,
                DpUtils.getDimensDp(R.dimen.m10, getContext()),0);
        decoration.setBtmLineShow(false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setRefreshingColorResources(R.color.basic_color);
        // Moves the refresh spinner's resting position down to 190 px.
        recyclerView.getSwipeToRefresh().setProgressViewOffset(true, 0, 190);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Each row holder reports its checkbox changes back through checkAll and gets the same
        // onOkListener that save hands to the project-name dialog.
        adapter = new RecyclerArrayAdapter<UserShow.DataBeanX.DataBean>(this.mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                ListViewHolder holder = new ListViewHolder(parent);

                holder.setOnCheckAllListener(new ListViewHolder.OnCheckAllListener() {
                    @Override
                    public void checkAll() {
                        //校验全选 状态
                        ListFragment.this.checkAll();
                    }
                });
                holder.setOnOkListener(onOkListener);
                return holder;
            }
        };
        recyclerView.setAdapterWithProgress(this.adapter);

        // When the load-more footer comes into view, the next page is fetched using the current
        // page value.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getData();
            }

            @Override
            public void onMoreClick() {

            }
        });
        // Showing or clicking the error footer resumes load-more, so the footer can trigger
        // another getData.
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


    /**
     * Selects the header check image only when every loaded row is selected. Rows [selected,
     * unselected, selected] stop at index 1 and clear it. An empty list leaves allSelected true,
     * so the header shows selected.
     */
    private void checkAll() {

        boolean allSelected = true;
        for (int i = 0; i < adapter.getAllData().size(); i++) {

            if (!adapter.getItem(i).isSelect()) {
                allSelected = false;
                break;
            }
        }

        imageCheck.setSelected(allSelected);


    }


    /**
     * Builds the list request; the same page number goes out under both "page" and "p".
     */
    private OkObject getOkObject() {
        String serviceUrl = Constant.Url.User_show;

        HashMap<String, String> map = new HashMap<>();
        map.put("did", deviceId);
        map.put("page", String.valueOf(page));
        map.put("p", String.valueOf(page));
        return new OkObject(map, serviceUrl);
    }

    @Override
    protected void initData() {
        // Loading this screen's data means a refresh from page one.
        onRefresh();
    }

    @Override
    protected void initListener() {


    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    protected void initSP() {
        //取设备id
        deviceId = ACacheX.getAsString(mContext, "DEVICE_ID_X", "DEVICE_ID_X");

    }


    @OnClick({R.id.imageMenu, R.id.viewCheck, R.id.viewDel, R.id.viewCommit,R.id.viewSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageMenu:
                //打开侧边
                EventBus.getDefault().post(new EventBusMsg("openLeftMenu"));
                break;
            // Every row takes the opposite of the header's current state, then the header flips.
            // Rows and header therefore end the same: a selected header deselects all rows and
            // itself.
            case R.id.viewCheck:

                for (int i = 0; i < adapter.getAllData().size(); i++) {
                    adapter.getItem(i).setSelect(!imageCheck.isSelected());
                }
                adapter.notifyDataSetChanged();

                imageCheck.setSelected(!imageCheck.isSelected());

                break;
            case R.id.viewDel:
                del();
                break;

            case R.id.viewCommit:
                save(2);
                break;

            case R.id.viewSave:
                save(1);
                break;

        }
    }


    @Override
    public void onRefresh() {
        ApiClient.cancleThisPage(mContext);

        // With page back at 1, the next successful response clears the adapter before adding rows.
        page = 1;

        getData();

    }

    private void getData() {
        ApiClient.post(mContext, getOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String result) {

                try {

                    final UserShow userShow = GsonUtils.parseToGenericObject(result, new GenericType<UserShow>() {
                    });
                    // Status 1 means success; any other status shows the server's info text as the
                    // list error.
                    if (userShow.getStatus() == 1) {

                        List<UserShow.DataBeanX.DataBean> list = userShow.getData().getData();
                        if (null == list) {
                            list = new ArrayList<>();
                        }
                        // Only the first page replaces the list; later pages append.
                        if (page == 1) {
                            adapter.clear();
                        }
                        // page advances before the rows are added, so the next load-more asks for
                        // the following page. For example, after page 1 loads, page is 2.
                        page++;
                        adapter.addAll(list);

                        // A page of fewer than 10 rows is the last one: the end footer shows.
                        if (list.size() < 10) {
                            adapter.setNoMore(R.layout.view_nomore);
                        }
                        // Newly added rows may be unselected, so the header state is recomputed
                        // after every page.
                        checkAll();

                    } else {


                        showError(recyclerView, userShow.getInfo());

                    }


                } catch (Exception e) {
                    // Any exception while parsing or reading the response, such as a missing data
                    // object, shows a generic error on the list.
                    showError(recyclerView, "数据出错");


                }
            }

            @Override
            public void onError() {

                showError(recyclerView, "请求失败");
            }
        });
    }


    /**
     * 保存 1 保存 2 提交
     * @param type 1 保存, 2 提交
     */
    private void save(int type) {
        // Joins the ids of the selected rows with commas: selected ids 4 and 9 give "4,9". An
        // empty result means nothing is selected, and the method stops with a toast before any
        // dialog opens.
        String id = "";
        for (int i = 0; i < adapter.getAllData().size(); i++) {

            if (adapter.getItem(i).isSelect()) {
                if (TextUtils.isEmpty(id)) {
                    id = String.valueOf(adapter.getItem(i).getId());
                } else {
                    id = id + "," + adapter.getItem(i).getId();
                }
            }
        }

        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast(mContext,"请勾选产品");
            return;
        }

        // Only one project-name dialog is kept; an open one is closed first.
        if (myFragmentDialog != null) {
            myFragmentDialog.dismiss();
            myFragmentDialog = null;
        }
        ProjectNameDialog dialog ;
        if (type==1){//保存


              dialog = new ProjectNameDialog(getContext(), onOkListener, id);

        }else{
                dialog = new ProjectNameDialog(getContext(), onOkListener, id);
                // The apply type switches the dialog into commit mode; save mode keeps its default.
                dialog.setType(ProjectNameDialog.apply);
        }
        // id is reassigned in the loop, so the listener needs this final copy. The save callback
        // below has its own id parameter that shadows the outer one.
        final String finalId = id;
        dialog.setOnSaveListener(new ProjectNameDialog.onSaveListener() {
            // Called once the dialog has saved. It posts "saveList" so the list reloads, then
            // shows a success prompt whose view button opens OrderDetailActivity with the id
            // passed back by the dialog, not the selected ids.
            @Override
            public void save(int id) {
                EventBus.getDefault().post(new EventBusMsg("saveList"));

                if (myFragmentDialog1 != null) {
                    myFragmentDialog1.dismiss();
                    myFragmentDialog1 = null;
                }
                TwoBtnTipDialog twoBtnTipDialog = new TwoBtnTipDialog(getContext(), "提示", "查看", "取消", "保存成功");
                twoBtnTipDialog.setSuccess(true);
                twoBtnTipDialog.setClicklistener(new TwoBtnTipDialog.ClickListenerInterface() {
                    @Override
                    public void doWhat() {
                        //跳转到 详情
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        intent.putExtra("id", id);
                        getContext().startActivity(intent);


                    }

                    @Override
                    public void cancle() {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
                myFragmentDialog1 = new MyFragmentDialog(twoBtnTipDialog);

                myFragmentDialog1.show(getChildFragmentManager(), "twoBtnTipDialog");

            }

            @Override
            public void apply(String projectName) {
                // Commit path: the project name typed in the dialog is sent with the comma-joined
                // ids of the selected rows.
                ListFragment.this.apply(projectName, finalId);
            }
        });
        myFragmentDialog = new MyFragmentDialog(dialog);
        myFragmentDialog.show(getChildFragmentManager(), "ProjectNameDialog");
    }


    /**
     * Commit request: the device id, the comma-joined product ids as "pid", and the project name.
     */
    private OkObject getApplyOkObject(String projectName,String id) {
        String serviceUrl = Constant.Url.User_applybefore;

        HashMap<String, String> map = new HashMap<>();
        map.put("did", deviceId);
        map.put("pid", id);
        map.put("name", projectName);
        return new OkObject(map, serviceUrl);
    }

    private void apply(String projectName,String id) {
        // The loading dialog is closed first in both callbacks.
        showLoadingDialog();

        ApiClient.post(mContext, getApplyOkObject(projectName,id), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String result) {

                LogUtil.LogShitou("ListFragment--onSuccess", "" + result);
                cancelLoadingDialog();
                UrlBean bean = GsonUtils.parseToGenericObject(result, new GenericType<UrlBean>() {
                });
                // On success, "saveList" triggers a reload, the name dialog is closed, and the URL
                // from the response opens in WebActivity. Otherwise the server's info text is
                // shown.
                if (bean.getStatus() == 1) {

                    EventBus.getDefault().post(new EventBusMsg("saveList"));

                    if (myFragmentDialog != null) {
                        myFragmentDialog.dismiss();
                        myFragmentDialog = null;
                    }

                    Intent intent = new Intent();
                    intent.setClass(mContext, WebActivity.class);

                    intent.putExtra("title", "提交清单");

                    intent.putExtra("url", bean.getUrl());
                    startActivity(intent);

                } else {
                    Toast.makeText(mContext, bean.getInfo(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError() {
                cancelLoadingDialog();
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();

            }
        });


    }


    /**
     * The delete request carries only the comma-joined ids, with no device id.
     */
    private OkObject getDelOkObject(String id) {
        String serviceUrl = Constant.Url.User_del;

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        return new OkObject(map, serviceUrl);
    }

    /**
     * Collects the selected ids the same way save does; with nothing selected it shows a toast and
     * sends no request.
     */
    private void del() {
        String id = "";
        for (int i = 0; i < adapter.getAllData().size(); i++) {

            if (adapter.getItem(i).isSelect()) {
                if (TextUtils.isEmpty(id)) {
                    id = String.valueOf(adapter.getItem(i).getId());
                } else {
                    id = id + "," + adapter.getItem(i).getId();
                }
            }
        }
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast(mContext,"请勾选产品");
            return;
        }

        showLoadingDialog();

        ApiClient.post(mContext, getDelOkObject(id), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String result) {

                LogUtil.LogShitou("ListFragment--onSuccess", "" + result);
                cancelLoadingDialog();
                SimpleBean bean = GsonUtils.parseToGenericObject(result, new GenericType<SimpleBean>() {
                });
                if (bean.getStatus() == 1) {//成功

                    ToastUtils.showToast(mContext, "删除成功");

                    // Reloads from page one so the deleted rows disappear and the header state is
                    // recomputed.
                    initData();

                } else {
                    Toast.makeText(mContext, bean.getInfo(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError() {
                cancelLoadingDialog();
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Runs on the main thread because it changes the adapter. Both a saved list and an added
     * product reload from page one, and other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventBusMsg msg) {

        switch (msg.key) {
            case "saveList":
                initData();
                break;
            case "addProduct":
                initData();
                break;



        }
    }



}
