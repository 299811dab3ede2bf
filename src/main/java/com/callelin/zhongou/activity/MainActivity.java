/*
 * Hosts four bottom tabs and a sliding side menu, and turns menu taps and bus events into tab
 * switches, new screens or web pages. The intent's bean and id extras are passed only to the first
 * tab's fragment. The menu's open state is kept in isOpen and shown by viewRight, which closes the
 * menu when tapped. Three menu entries each post a request with no parameters. A reply with status
 * 1 opens WebActivity on the returned url, and any other reply shows as a toast. initSP sets a
 * static flag in Constant to 1, and onDestroy sets it back to 0.
 */
package com.callelin.zhongou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.PosterProduct;
import com.callelin.zhongou.bean.UrlBean;
import com.callelin.zhongou.fragment.HomeFragment;
import com.callelin.zhongou.fragment.LinkFragment;
import com.callelin.zhongou.fragment.ListFragment;
import com.callelin.zhongou.fragment.ProductFragment;
import com.callelin.zhongou.view.SlidingMenu;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zjb.com.baselibrary.application.MyApplication;
import zjb.com.baselibrary.base.ZjbBaseActivity;
import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.eventbus.EventBusMsg;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.BackHandlerHelper;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;

public class MainActivity extends ZjbBaseActivity {

    @BindView(R.id.tabHost)
    FragmentTabHost tabHost;
    @BindView(R.id.realtab)
    FrameLayout realtab;
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(R.id.slidingMenu)
    SlidingMenu slidingMenu;
    @BindView(R.id.viewNewProduct)
    LinearLayout viewNewProduct;
    @BindView(R.id.viewHistory)
    LinearLayout viewHistory;
    @BindView(R.id.viewAppGuide)
    LinearLayout viewAppGuide;
    @BindView(R.id.viewSoftGuide)
    LinearLayout viewSoftGuide;
    @BindView(R.id.viewIntro)
    LinearLayout viewIntro;
    @BindView(R.id.viewLink)
    LinearLayout viewLink;
    @BindView(R.id.viewRight)
    View viewRight;
    @BindView(R.id.textDpWidth)
    TextView textDpWidth;
    /**
     * Tab labels, icons and fragment classes are read by the same index, so all three arrays must
     * share one order and hold at least as many entries as tabsItem.
     */
    private String[] tabsItem = new String[4];
    private int[] imgRes = {R.drawable.selector_item01, R.drawable.selector_item02, R.drawable.selector_item03, R.drawable.selector_item04};
    private Class[] fragment = {HomeFragment.class, ProductFragment.class, ListFragment.class, LinkFragment.class};
    /**
     * Time of the last back press that showed the exit toast; because it starts at 0, the first
     * press always counts as a first press.
     */
    private long currentTime = 0;
    private PosterProduct posterProduct;
    private int pid;
    /**
     * Mirrors the sliding menu's open state as its listener reports it; taps on viewRight check
     * it.
     */
    private boolean isOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views are bound before init(), so any hook that reads the bound fields finds them set.
        ButterKnife.bind(this);
        setShouldReceiveEvent(true);
        init();
    }

    @Override
    protected void initSP() {
        // The flag is paired with the reset in onDestroy, so it reads 1 from here until this
        // activity is destroyed.
        Constant.MainActivityAlive = 1;
    }

    @Override
    protected void initIntent() {
        Intent intent = getIntent();
        // posterProduct is null when the caller passed no bean and is forwarded as is to the first
        // tab; pid falls back to 158 when the id extra is missing.
        posterProduct = (PosterProduct) intent.getSerializableExtra("bean");
        pid = intent.getIntExtra("id",158);
    }

    @Override
    protected void initViews() {
        // Stays hidden until the menu reports that it is open.
        viewRight.setVisibility(View.GONE);
        tabsItem[0] = "选型";
        tabsItem[1] = "产品";
        tabsItem[2] = "清单";
        tabsItem[3] = "联系";
        // setup must run before addTab so the host knows the fragment manager and the realtab
        // container that holds the tab fragments.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtab);
        for (int i = 0; i < tabsItem.length; i++) {
            View v = getLayoutInflater().inflate(R.layout.tabs_item, null);
            TextView tabs_text = v.findViewById(R.id.tabs_text);
            ImageView tabs_img = v.findViewById(R.id.tabs_img);
            tabs_img.setImageResource(imgRes[i]);
            tabs_text.setText(tabsItem[i]);
            Bundle b = new Bundle();
            // Only the first tab gets the intent's bean and id; the other three fragments receive
            // an empty Bundle.
            if (i == 0){
                b.putSerializable("bean",posterProduct);
                b.putInt("id",pid);
            }
            // The label text also serves as the tab's tag.
            tabHost.addTab(tabHost.newTabSpec(tabsItem[i]).setIndicator(v), fragment[i], b);
        }
    }

    @Override
    protected void initListener() {
        // Keeps isOpen and viewRight's visibility in step with every open or close the menu
        // reports.
        slidingMenu.setOnOpenStatusListener(isOpen -> {
            this.isOpen = isOpen;
            viewRight.setVisibility(isOpen?View.VISIBLE:View.GONE);
        });
    }

    @Override
    protected void initRecyclerview() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // The double-press logic runs only when the helper reports that nothing else handled the
        // back press. Example: a press at 5000 ms is 5000 ms after 0, so it shows the toast and
        // stores 5000. A press at 5600 is 600 ms later, which is within 1000, so the app exits; a
        // press at 6200 would show the toast again.
        if (!BackHandlerHelper.handleBackPress(this)) {
            if (System.currentTimeMillis() - currentTime > 1000) {
                Toast.makeText(this, "双击退出应用", Toast.LENGTH_SHORT).show();
                currentTime = System.currentTimeMillis();
            } else {
                // Calls the application's exit, then kills this process and stops the VM.
                MyApplication.getInstance().exit();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with initSP, so the flag drops back to 0 once the activity is gone.
        Constant.MainActivityAlive = 0;
    }

    //事件分发
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventBusMsg eventBean) {
        // Events arrive on the main thread, so the tab and menu can be changed directly. Tab02
        // selects index 1, the second tab, and openLeftMenu toggles the menu; TEST and any other
        // key do nothing.
        switch (eventBean.key) {
            case "TEST":
                break;
            case "Tab02":
                tabHost.setCurrentTab(1);
                break;
            case "openLeftMenu":
                slidingMenu.toggle();
                break;
        }
    }


    @OnClick({R.id.viewNewProduct, R.id.viewHistory, R.id.viewAppGuide, R.id.viewSoftGuide, R.id.viewIntro, R.id.viewLink, R.id.viewRight})
    public void onViewClicked(View view) {
        // Each bound menu view reaches this method and is told apart by its id.
        switch (view.getId()) {
            case R.id.viewNewProduct:
                getNewProduct();
                break;
            case R.id.viewHistory:
                startActivity(new Intent(mContext,HistoryActivity.class));
                break;
            case R.id.viewAppGuide:
                startActivity(new Intent(mContext,AppGuideActivity.class));
                break;
            case R.id.viewSoftGuide:
                getSoftGuide();
                break;
            case R.id.viewIntro:
                getIntroGuide();
                break;
            case R.id.viewLink:
                // Toggles the menu and then shows index 3, the LinkFragment tab.
                slidingMenu.toggle();
                tabHost.setCurrentTab(3);
                break;
            case R.id.viewRight:
                // Closes the menu only when it reports open; a tap while closed does nothing.
                if (isOpen)
                    slidingMenu.toggle();
                break;
        }
    }

    /**
     * The company introduction request is an empty parameter map posted to the Article_company
     * url.
     */
    private OkObject getIntroOkObject(){
        String url = Constant.Url.Article_company;
        Map<String,String> params = new HashMap<>();
        return new OkObject(params,url);
    }

    private void getIntroGuide(){
        // The dialog opened here is cancelled in both onSuccess and onError, so either outcome
        // dismisses it.
        showLoadingDialog();
        ApiClient.post(mContext, getIntroOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtil.LogShitou("MainActivity--onSuccess", "" + response);
                cancelLoadingDialog();
                UrlBean bean = GsonUtils.parseToGenericObject(response, new GenericType<UrlBean>() {
                });
                // Only status 1 opens the returned url in WebActivity under a fixed title; any
                // other status shows the reply's info text as a toast.
                if (bean.getStatus() == 1){
                    Intent intent = new Intent();
                    intent.setClass(mContext,WebActivity.class);
                    intent.putExtra("title","企业简介");
                    intent.putExtra("url",bean.getUrl());
                    startActivity(intent);
                }else {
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

    private OkObject getSoftGuideOkObject(){
        String url = Constant.Url.Article_soft;
        Map<String,String> params = new HashMap<>();
        return new OkObject(params,url);
    }

    /**
     * Same flow as getIntroGuide, differing only in the request url and the WebActivity title.
     */
    private void getSoftGuide(){
        showLoadingDialog();
        ApiClient.post(mContext, getSoftGuideOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtil.LogShitou("MainActivity--onSuccess", "" + response);
                cancelLoadingDialog();
                UrlBean bean = GsonUtils.parseToGenericObject(response, new GenericType<UrlBean>() {
                });
                if (bean.getStatus() == 1){
                    Intent intent = new Intent();
                    intent.setClass(mContext,WebActivity.class);
                    intent.putExtra("title","软件指南");
                    intent.putExtra("url",bean.getUrl());
                    startActivity(intent);
                }else {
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

    private OkObject getOkObject(){
        String url = Constant.Url.Article_news;
        Map<String,String> params = new HashMap<>();
        return new OkObject(params,url);
    }

    /**
     * Same flow as getIntroGuide, using the Article_news url and its own WebActivity title.
     */
    private void getNewProduct(){
        showLoadingDialog();
        ApiClient.post(mContext, getOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtil.LogShitou("MainActivity--onSuccess", "" + response);
                cancelLoadingDialog();
                UrlBean bean = GsonUtils.parseToGenericObject(response, new GenericType<UrlBean>() {
                });
                if (bean.getStatus() == 1){
                    Intent intent = new Intent();
                    intent.setClass(mContext,WebActivity.class);
                    intent.putExtra("title","新品推荐");
                    intent.putExtra("url",bean.getUrl());
                    startActivity(intent);
                }else {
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
}
