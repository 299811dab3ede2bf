/*
 * Shows one text field for a project name and, on save, sends the trimmed text one of three ways
 * depending on type. Edit posts id and name to the report-edit URL. Apply hands the name to
 * onSaveListener with no request. Any other type, including the default 0, posts pid, a cached
 * device id and the name to the report-save URL. setType and setName must be called before the
 * dialog is first shown, because onCreate reads them once. The OnOkListener shows loading before
 * each request and hides it in both callbacks.
 */
package com.callelin.zhongou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.SimpleBean;
import com.callelin.zhongou.bean.UserReportSave;

import java.util.HashMap;
import java.util.Map;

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

public class ProjectNameDialog extends Dialog {
    /**
     * Mode values for type; a type left at its default 0 matches neither, so Save falls through to
     * save().
     */
    public static final int edit = 1;
    public static final int apply = 2;
    @BindView(R.id.imageClose)
    ImageView imageClose;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.btnCancle)
    Button btnCancle;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Supplies showLoading and hideLoading around each network request.
     */
    OnOkListener onOkListener;
    /**
     * Sent as "id" only by the save request; it stays null when the int constructor is used.
     */
    String pid; //项目id
    private int type;

    /**
     * Sent as "id" only by the edit request; it stays 0 when the String constructor is used.
     */
    private int id;


    /**
     * save receives the server-assigned id after a successful save request; apply receives the
     * trimmed name in apply mode.
     */
    public interface onSaveListener {
        void save(int id);
        void apply(String name);
    }

    public void setOnSaveListener(onSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    /**
     * The save path checks it for null, but the apply branch calls it directly, so it must be set
     * before Save is tapped in apply mode.
     */
    onSaveListener onSaveListener;

    /**
     * Constructor for saving a new name under a project id; id keeps its default 0.
     */
    public ProjectNameDialog(Context context,OnOkListener onOkListener,String pid) {
        super(context, R.style.dialog);
        this.onOkListener = onOkListener;
        this.pid = pid;
    }

    /**
     * Constructor for renaming an existing record by id; pid keeps its default null.
     */
    public ProjectNameDialog(Context context,OnOkListener onOkListener,int id) {
        super(context, R.style.dialog);
        this.onOkListener = onOkListener;
        this.id = id;
    }

    /**
     * onCreate reads this to decide on prefilling, and onViewClicked reads it again at click time
     * to pick the request.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only used to prefill the field when type is edit.
     */
    String name;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_project_name,null);
        setContentView(view);
        // Binding runs after setContentView because the views must already be in the window for
        // the lookups to find them.
        ButterKnife.bind(this);
        // TextUtils.isEmpty also guards null, which would fail in name.length(); for "Alpha" the
        // cursor is placed at 5, after the last character.
        if (type == edit) {
            editName.setText(name);
            if (!TextUtils.isEmpty(name)) {
                editName.setSelection(name.length());
            }
        }
    }

    public void setName(String name){
        this.name = name;
    }

    @OnClick({R.id.imageClose, R.id.btnCancle, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageClose:
                dismiss();
                break;
            case R.id.btnCancle:
                dismiss();
                break;
            case R.id.btnSave:
                // Input of only spaces, such as "   ", trims to "" and is rejected with a toast,
                // so no request or callback happens.
                if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                    ToastUtils.showToast(getContext(),"请输入项目名称");
                } else {
                    if (type == edit) {
                        edit();
                    } else if (type == apply){
                        // Unlike the other two branches, this branch does not dismiss; closing the
                        // dialog is left to the listener.
                        onSaveListener.apply(editName.getText().toString().trim());
                    } else {
                        save();
                    }
                }
                break;
        }
    }

    private OkObject getEditOkObject() {
        String url = Constant.Url.User_reportEdit;
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(id));
        map.put("name",editName.getText().toString().trim());
        return new OkObject(map,url);
    }

    private void edit() {
        onOkListener.showLoading();
        ApiClient.post(getContext(), getEditOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String responseStr) {
                LogUtil.LogShitou("ProjectNameDialog--onSuccess", "" + responseStr);
                onOkListener.hideLoading();
                SimpleBean simpleBean = GsonUtils.parseToGenericObject(responseStr, new GenericType<SimpleBean>() {
                });
                // Status 1 means success: the dialog closes and an "editProduct" event is posted;
                // the server's info toast is shown in both cases.
                if (simpleBean.getStatus() == 1) {
                    dismiss();
                    EventBus.getDefault().post(new EventBusMsg("editProduct"));
                }
                Toast.makeText(getContext(), simpleBean.getInfo(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                onOkListener.hideLoading();
                Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void save() {
        onOkListener.showLoading();
        ApiClient.post(getContext(), getOkObject(editName.getText().toString().trim()), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String responseStr) {
                LogUtil.LogShitou("ProjectNameDialog--onSuccess", "" + responseStr);
                onOkListener.hideLoading();
                UserReportSave userReportSave = GsonUtils.parseToGenericObject(responseStr, new GenericType<UserReportSave>() {
                });
                // On any other status the dialog stays open with the typed name so the user can
                // retry.
                if (userReportSave.getStatus() == 1) {
                    dismiss();
                    ToastUtils.showToast(getContext(),"保存成功");
                    if (onSaveListener != null) {
                        // The dialog is already dismissed when the listener runs, so the listener
                        // gets only the new id.
                        onSaveListener.save(userReportSave.getId());
                    }
                } else {
                    Toast.makeText(getContext(), userReportSave.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                onOkListener.hideLoading();
                Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private OkObject getOkObject(String name) {
        String url = Constant.Url.User_reportSave;
        // The device id cached under DEVICE_ID_X is sent as "did" together with pid and the name.
        String device = ACacheX.getAsString(getContext(),"DEVICE_ID_X","DEVICE_ID_X");
        Map<String,String> map = new HashMap<>();
        map.put("id",pid);
        map.put("did",device);
        map.put("name",name);
        return new OkObject(map,url);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden only when the focused view is a TextView, such as the EditText.
        // It uses that view's window token, which must be read before super.dismiss removes the
        // window.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
//隐藏输入法
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏输入法
        }
        super.dismiss();
    }
}
