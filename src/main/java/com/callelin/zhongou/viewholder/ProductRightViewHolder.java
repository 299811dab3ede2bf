/*
 * Right-column product row that shows a series name and an add button. setData keeps the current
 * item in a field so the click handler can read its id. onViewClicked posts the cached device id
 * and that product id to the shopping endpoint, bracketing the request with the externally set
 * OnOkListener's showLoading and hideLoading. When the reply has status 1, an "addProduct" message
 * goes out on the default EventBus before a toast shows the server's info text.
 */
package com.callelin.zhongou.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.PosterGoodList;
import com.callelin.zhongou.bean.SimpleBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.eventbus.EventBusMsg;
import zjb.com.baselibrary.interfacebag.OnOkListener;
import zjb.com.baselibrary.utils.ACacheX;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.ToastUtils;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;

public class ProductRightViewHolder extends BaseViewHolder<PosterGoodList.ProductBean.DataBean> {

    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.imageAdd)
    ImageView imageAdd;

    /**
     * The item most recently passed to setData. getOkObject reads its id, so setData must run
     * before the add button can be clicked.
     */
    PosterGoodList.ProductBean.DataBean data;

    /**
     * Must be set before the add button is clicked, since the click handler and both callbacks
     * call it.
     */
    OnOkListener onOkListener;

    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public ProductRightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_product_right);
        ButterKnife.bind(this, itemView);


    }

    @Override
    public void setData(PosterGoodList.ProductBean.DataBean data) {
        super.setData(data);
        this.data = data;
        textName.setText(data.getP_series());


    }

    /**
     * Builds the POST body: "did" holds the string cached under "DEVICE_ID_X" and "id" holds the
     * current item's id as text, so id 42 becomes "42".
     */
    private OkObject getOkObject() {
        String url = Constant.Url.Poster_shopping;
        HashMap<String, String> params = new HashMap<>();

        params.put("did", ACacheX.getAsString(getContext(), "DEVICE_ID_X", "DEVICE_ID_X"));
        params.put("id", String.valueOf(data.getId()));

        return new OkObject(params, url);
    }

    @OnClick(R.id.imageAdd)
    public void onViewClicked() {
        // The loading indicator is shown before the request and hidden first in both callbacks, so
        // both success and failure close it.
        onOkListener.showLoading();
        ApiClient.post(getContext(), getOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtil.LogShitou("ProductRightViewHolder--onSuccess", "" + response);
                onOkListener.hideLoading();

                // The reply is parsed into SimpleBean. Status 1 counts as success, and any other
                // value shows the server's info as a short toast.
                SimpleBean simpleBean = GsonUtils.parseToGenericObject(response, new GenericType<SimpleBean>() {
                });

                if (simpleBean.getStatus() == 1) {
                    // Posted before the toast, so EventBusMsg subscribers on the default bus learn
                    // of the addition whatever the toast does.
                    EventBus.getDefault().post(new EventBusMsg("addProduct"));
                    LogUtil.LogShitou("ProductRightViewHolder", "onSuccess:  111111");
                    ToastUtils.showToast(getContext(), simpleBean.getInfo());
                } else {
                    Toast.makeText(getContext(), simpleBean.getInfo(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError() {
                onOkListener.hideLoading();

                Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
