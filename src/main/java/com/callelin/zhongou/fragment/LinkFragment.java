/*
 * Shows the contact page. On the first view creation it binds the views, sets up the WebView, asks
 * Article/link for a url and loads it, or toasts the server's info when the status is not 1.
 * init() from ZjbBaseFragment runs its steps in order, so initViews prepares the WebView before
 * initData's answer can load into it. The menu image posts an openLeftMenu message on the default
 * EventBus.
 */
package com.callelin.zhongou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.UrlBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zjb.com.baselibrary.base.ZjbBaseFragment;
import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.eventbus.EventBusMsg;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.ScreenUtils;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;

/**
 * 联系 tab: the contact page, whose url Article/link answers, in a WebView.
 */
public class LinkFragment extends ZjbBaseFragment {

    @BindView(R.id.imageMenu)
    ImageView imageMenu;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.viewBar)
    LinearLayout viewBar;
    @BindView(R.id.webView)
    WebView webView;
    private View inflate;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated and initialised once, then reused, so the page is not loaded again on every
        // tab switch.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.fragment_link, container, false);
            unbinder = ButterKnife.bind(this, inflate);
            init();
        }
        unbinder = ButterKnife.bind(this, inflate);
        // A reused view may still be attached to the container it had before, and a view with a
        // parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) inflate.getParent();
        if (parent != null) {
            parent.removeView(inflate);
        }
        return inflate;
    }

    @Override
    protected void initSP() {

    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initViews() {
        // Pushes the bar's content below the status bar by that bar's height in pixels.
        viewBar.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        // JavaScript is turned on for the loaded page, and a plain WebViewClient keeps link taps
        // inside this WebView rather than handing them to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initRecyclerview() {

    }

    @Override
    protected void initListener() {

    }

    private OkObject getOkObject() {
        // Article/link takes no fields, so the map stays empty and ApiClient sends an empty form.
        String url = Constant.Url.Article_link;
        Map<String, String> params = new HashMap<>();
        return new OkObject(params, url);
    }

    @Override
    protected void initData() {
        // The dialog belongs to the activity and is shared with any other request on the screen;
        // both callbacks cancel it.
        showLoadingDialog();
        ApiClient.post(mContext, getOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtil.LogShitou("LinkFragment--onSuccess", "" + response);
                cancelLoadingDialog();
                // Only status 1 counts as success; any other status shows the server's info text
                // instead.
                UrlBean bean = GsonUtils.parseToGenericObject(response, new GenericType<UrlBean>() {
                });
                if (bean.getStatus() == 1) {
                    webView.loadUrl(bean.getUrl());
                } else {
                    Toast.makeText(mContext, bean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                // onError covers both a network failure and a non-2xx answer, so the dialog must
                // be closed here too.
                cancelLoadingDialog();
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The no-argument form is what LinkFragment_ViewBinding calls. A subscriber can match only on
     * the key string, so it must stay the same as where it is read.
     */
    @OnClick(R.id.imageMenu)
    public void onViewClicked() {
        EventBus.getDefault().post(new EventBusMsg("openLeftMenu"));
    }
}
