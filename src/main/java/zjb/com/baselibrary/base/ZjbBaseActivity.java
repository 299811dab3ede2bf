/*
 * Base for the app's screens. Subclasses call init() after setting their content and fill in its
 * six steps. They can also use one shared loading dialog, EventBus registration and a list error
 * helper. onOkListener hands that dialog to views and dialogs that only know OnOkListener.
 * onDestroy closes the dialog and unregisters, so neither outlives the screen.
 */
package zjb.com.baselibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;

import zjb.com.baselibrary.interfacebag.OnOkListener;
import zjb.com.baselibrary.utils.ToastUtils;

/**
 * Base screen: init() runs the setup steps in order; optional EventBus registration, a loading
 * dialog and the error state of a list.
 */
public abstract class ZjbBaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, so it is null until then.
     */
    protected Context mContext;
    /**
     * Made on first show and reused; the isShowing checks make repeated shows or cancels do
     * nothing extra.
     */
    private Dialog loadingDialog;

    /**
     * Created with the activity, so fragments can take it in onAttach.
     */
    protected OnOkListener onOkListener = new OnOkListener() {
        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        @Override
        public void hideLoading() {
            cancelLoadingDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * initIntent's values are there for initViews and initData; initData fills the adapters that
     * initRecyclerview makes.
     */
    protected void init() {
        initSP();
        initIntent();
        initViews();
        initRecyclerview();
        initListener();
        initData();
    }

    protected abstract void initSP();

    protected abstract void initIntent();

    protected abstract void initViews();

    protected abstract void initRecyclerview();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * Registers this screen on the default EventBus (it must then have a @Subscribe method), or
     * unregisters it. It is unregistered when destroyed.
     */
    public void setShouldReceiveEvent(boolean shouldReceiveEvent) {
        EventBus bus = EventBus.getDefault();
        // The isRegistered checks make repeated calls do nothing, since EventBus throws when an
        // object registers twice.
        if (shouldReceiveEvent && !bus.isRegistered(this)) {
            bus.register(this);
        } else if (!shouldReceiveEvent && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    public void showLoadingDialog() {
        // Built once with this activity as owner, so it must be shown only while the activity is
        // alive.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Toasts msg and puts the list in its error state: the error view while it has no rows, else
     * the adapter's error footer.
     */
    public void showError(EasyRecyclerView recyclerView, String msg) {
        ToastUtils.showToast(mContext, msg);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Example: an adapter with 10 rows keeps them and pauses loading more behind its error
        // footer; with 0 rows, or with an adapter of another type, the whole list switches to its
        // error view.
        if (adapter instanceof RecyclerArrayAdapter && ((RecyclerArrayAdapter) adapter).getCount() > 0) {
            ((RecyclerArrayAdapter) adapter).pauseMore();
        } else {
            recyclerView.showError();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, while the dialog's window can still be removed.
        cancelLoadingDialog();
        setShouldReceiveEvent(false);
        super.onDestroy();
    }
}
