/*
 * Shows a one-button result dialog with a title, a description, a success or warning icon, a close
 * image and an action button. The constructors only store the texts, flags and listener. The views
 * are inflated and filled in init, which onCreate runs, so no view exists before then. The button
 * and the close image each dismiss the dialog and then call doWhat or close on the
 * ClickListenerInterface. When isCanNotCancle is set, normal cancelling is turned off and the back
 * key goes through its own listener.
 */
package zjb.com.baselibrary.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xinya.com.baselibrary.R;

public class TipDialog extends Dialog {

    private Context context;
    String title;
    String des;
    String btn;
    /**
     * When true, init disables normal cancelling and sends the back key to the listener's close.
     */
    boolean isCanNotCancle;
    boolean isSuccess;
    private ClickListenerInterface clickListenerInterface;
    private ViewHolder viewHolder;

    /**
     * Leaves isCanNotCancle false, so back cancels the way a Dialog does by default, without
     * calling the listener.
     */
    public TipDialog(Context context, String title, boolean isSuccess, String des, String btn, ClickListenerInterface clickListenerInterface) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.isSuccess = isSuccess;
        this.des = des;
        this.btn = btn;
        this.clickListenerInterface = clickListenerInterface;
    }

    public TipDialog(Context context, boolean isCanNotCancle, String title, boolean isSuccess, String des, String btn, ClickListenerInterface clickListenerInterface) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.isCanNotCancle = isCanNotCancle;
        this.isSuccess = isSuccess;
        this.des = des;
        this.btn = btn;
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_success, null);

        setContentView(view);

        if (isCanNotCancle) {
            // Back key dismisses the dialog and reports it as a close
            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Repeat count 0 skips auto-repeat events while the key is held. Returning
                    // false leaves the event unconsumed, and setCancelable(false) below stops the
                    // default handling from cancelling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        if (clickListenerInterface != null) {
                            clickListenerInterface.close();
                        }
                    }
                    return false;
                }
            });

            setCancelable(false);
        }

        viewHolder = new ViewHolder(view);
        viewHolder.textTitle.setText(title);
        viewHolder.textDes.setText(des);
        viewHolder.btnBack.setText(btn);
        // isSuccess picks the icon: true shows success, false shows warn.
        viewHolder.imageStatus.setImageResource(isSuccess ? R.mipmap.success : R.mipmap.warn);
        // With a null listener the button does nothing, not even dismiss, so the dialog stays
        // open.
        viewHolder.btnBack.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                dismiss();
                clickListenerInterface.doWhat();
            }
        });

        viewHolder.imageClose.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                dismiss();
                clickListenerInterface.close();
            }
        });
    }

    /**
     * Usable only after onCreate has run init, because viewHolder stays null until then.
     */
    public void setBtnBackText(String btn) {
        this.btn = btn;
        viewHolder.btnBack.setText(btn);
    }

    public interface ClickListenerInterface {

        public void doWhat();

        public void close();
    }

    static class ViewHolder {
        @BindView(R.id.textTitle)
        TextView textTitle;
        @BindView(R.id.imageClose)
        ImageView imageClose;
        @BindView(R.id.imageStatus)
        ImageView imageStatus;
        @BindView(R.id.textDes)
        TextView textDes;
        @BindView(R.id.btnBack)
        TextView btnBack;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
