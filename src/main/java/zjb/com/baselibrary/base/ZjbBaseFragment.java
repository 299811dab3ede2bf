package zjb.com.baselibrary.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;

import zjb.com.baselibrary.interfacebag.OnOkListener;
import zjb.com.baselibrary.utils.ToastUtils;

/**
 * Base fragment, the same as ZjbBaseActivity: mContext is the activity it is attached to, and
 * init() is called by the subclass once its view is bound.
 */
public abstract class ZjbBaseFragment extends Fragment {
    protected Context mContext;
    private Dialog loadingDialog;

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
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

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
     * Registers this fragment on the default EventBus, or unregisters it. It is unregistered when
     * destroyed.
     */
    public void setShouldReceiveEvent(boolean shouldReceiveEvent) {
        EventBus bus = EventBus.getDefault();
        if (shouldReceiveEvent && !bus.isRegistered(this)) {
            bus.register(this);
        } else if (!shouldReceiveEvent && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    public void showLoadingDialog() {
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(mContext);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(mContext));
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
        if (adapter instanceof RecyclerArrayAdapter && ((RecyclerArrayAdapter) adapter).getCount() > 0) {
            ((RecyclerArrayAdapter) adapter).pauseMore();
        } else {
            recyclerView.showError();
        }
    }

    @Override
    public void onDestroy() {
        cancelLoadingDialog();
        setShouldReceiveEvent(false);
        super.onDestroy();
    }
}
