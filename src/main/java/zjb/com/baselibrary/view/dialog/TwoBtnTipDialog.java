/*
 * Shows a confirm dialog with a title, a description, a status icon, a close image, and sure and
 * cancel buttons. The constructor stores only the texts. The listener and isSuccess come from
 * setClicklistener and setSuccess, and init, run from onCreate, inflates the layout and applies
 * them. Sure, cancel and the close image each dismiss the dialog first, then call doWhat, cancle
 * or dismiss on the ClickListenerInterface.
 */
package zjb.com.baselibrary.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xinya.com.baselibrary.R;

public class TwoBtnTipDialog extends Dialog {

    private Context context;
    String title;
    String des;
    String sure;
    String cancle;
    boolean isCanNotCancle;
    boolean isSuccess;
    private ClickListenerInterface clickListenerInterface;
    private ViewHolder viewHolder;

    /**
     * Starts with no listener and isSuccess false, so the warn icon shows unless setSuccess(true)
     * is called before the dialog is created.
     */
    public TwoBtnTipDialog(Context context, String title, String sure, String cancle, String des) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.sure = sure;
        this.cancle = cancle;
        this.des = des;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);

        setContentView(view);

        viewHolder = new ViewHolder(view);

        if (isCanNotCancle) {
            // Back key dismisses the dialog and reports it as a cancel
            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the first back event, not its repeats, is handled. Returning false
                    // leaves it unconsumed, while setCancelable(false) below blocks the default
                    // cancel.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        clickListenerInterface.cancle();
                    }
                    return false;
                }
            });

            setCancelable(false);
        }
        viewHolder.textTitle.setText(title);
        viewHolder.textDes.setText(des);
        viewHolder.imageStatus.setImageResource(isSuccess ? R.mipmap.success : R.mipmap.warn);
        // An empty or null sure or cancle keeps whatever text the layout gives that button.
        if (!TextUtils.isEmpty(sure)) {
            viewHolder.btnSure.setText(sure);
        }
        if (!TextUtils.isEmpty(cancle)) {
            viewHolder.btnCancle.setText(cancle);
        }

        // While the listener is null, clicks on all three controls do nothing, not even dismiss.
        viewHolder.imageClose.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                dismiss();
                clickListenerInterface.dismiss();
            }
        });

        viewHolder.btnCancle.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                dismiss();
                clickListenerInterface.cancle();
            }
        });

        viewHolder.btnSure.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                dismiss();
                clickListenerInterface.doWhat();
            }
        });
    }

    /**
     * Can be called before or after show, since each click handler reads the field at click time.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    /**
     * Takes effect only if called before onCreate, because init reads isSuccess once when it sets
     * the icon.
     */
    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public interface ClickListenerInterface {

        public void doWhat();

        public void dismiss();

        public void cancle();
    }

    static class ViewHolder {
        @BindView(R.id.textTitle)
        TextView textTitle;
        @BindView(R.id.imageClose)
        ImageView imageClose;
        @BindView(R.id.textDes)
        TextView textDes;
        @BindView(R.id.btnSure)
        TextView btnSure;
        @BindView(R.id.btnCancle)
        TextView btnCancle;
        @BindView(R.id.imageStatus)
        ImageView imageStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
