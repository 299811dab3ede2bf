/*
 * Shows one list row with a check mark, a name, and a count with plus and minus buttons. Tapping
 * the check area flips the bean's select flag, rebinds, and tells an OnCheckAllListener so the
 * owner can update its overall selection. Plus and minus post the item id with type 1 or 2 to the
 * add endpoint, and change the local count only when the reply has status 1. Loading is shown
 * through OnOkListener, which must be set before plus or minus is tapped.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.SimpleBean;
import com.callelin.zhongou.bean.UserShow;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.HashMap;

import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.interfacebag.OnOkListener;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;

public class ListViewHolder extends BaseViewHolder<UserShow.DataBeanX.DataBean> {
    @BindView(R.id.imageCheck)
    ImageView imageCheck;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.viewCheck)
    LinearLayout viewCheck;
    @BindView(R.id.imageMul)
    ImageView imageMul;
    @BindView(R.id.textNum)
    TextView textNum;
    @BindView(R.id.imageAdd)
    ImageView imageAdd;

    /**
     * Bean from the last setData; the clicks and the request builder read it.
     */
    UserShow.DataBeanX.DataBean data;
    OnCheckAllListener onCheckAllListener;
    OnOkListener onOkListener;

    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public void setOnCheckAllListener(OnCheckAllListener onCheckAllListener) {
        this.onCheckAllListener = onCheckAllListener;
    }

    public ListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_list);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(UserShow.DataBeanX.DataBean data) {
        super.setData(data);
        this.data = data;
        textName.setText(data.getName());
        textNum.setText(String.valueOf(data.getNum()));
        // The check image reflects the bean's select flag through its selected state.
        imageCheck.setSelected(data.isSelect());
    }

    @OnClick({R.id.imageAdd, R.id.imageMul, R.id.viewCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageAdd:
                add(1);
                break;
            case R.id.imageMul:
                add(2);
                break;
            case R.id.viewCheck:
                data.setSelect(!data.isSelect());
                setData(data);
                if (onCheckAllListener != null) {
                    // Called after the flag has changed, so the owner sees the new value.
                    onCheckAllListener.checkAll();
                }
                break;
        }
    }

    private OkObject getOkObject(int type) {
        String url = Constant.Url.User_add;
        HashMap<String, String> pearms = new HashMap<>();
        pearms.put("id", String.valueOf(data.getId()));
        // The type is 1 for plus and 2 for minus.
        pearms.put("type", String.valueOf(type));
        return new OkObject(pearms, url);
    }

    private void add(int type) {
        // Minus is refused locally at a count of 1 or less, so this row never sends a request that
        // would take the count below 1; at a count of 1, a minus tap sends nothing.
        if (data.getNum() <= 1 && type == 2) return;
        // The reply changes the item the request was for, even if this row shows another by then.
        UserShow.DataBeanX.DataBean item = data;
        onOkListener.showLoading();
        ApiClient.post(getContext(), getOkObject(type), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtil.LogShitou("ListViewHolder--onSuccess", "" + result);
                onOkListener.hideLoading();
                SimpleBean bean = GsonUtils.parseToGenericObject(result, new GenericType<SimpleBean>() {
                });
                // The local count changes only after the server accepts, so a failed request
                // leaves the shown number as it was; with a count of 3, an accepted plus makes it
                // 4.
                if (bean.getStatus() == 1) {
                    if (type == 1) {
                        item.setNum(item.getNum() + 1);
                        // Rebinds with the row's current bean to refresh the shown count.
                        setData(data);
                    } else {
                        item.setNum(item.getNum() - 1);
                        setData(data);
                    }
                } else {
                    Toast.makeText(getContext(), bean.getInfo(), Toast.LENGTH_SHORT).show();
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
     * Lets the owner recompute its overall selection after any row's flag changes.
     */
    public interface OnCheckAllListener {
        void checkAll();
    }
}
