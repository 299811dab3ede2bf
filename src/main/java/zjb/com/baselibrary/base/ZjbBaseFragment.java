/*
 * Base for fragments, with the same six-step init() as ZjbBaseActivity. It keeps no dialog of its
 * own: loading and error calls go to the host activity, cast from mContext, so the fragment must
 * be attached to a ZjbBaseActivity. onDestroy unregisters it from EventBus.
 */
package zjb.com.baselibrary.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.greenrobot.eventbus.EventBus;

import zjb.com.baselibrary.interfacebag.OnOkListener;

/**
 * Base fragment, the same as ZjbBaseActivity: mContext is the ZjbBaseActivity it is attached to,
 * whose loading dialog and list error state it uses, and init() is called by the subclass once its
 * view is bound.
 */
public abstract class ZjbBaseFragment extends Fragment {
    protected Context mContext;

    protected OnOkListener onOkListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Throws ClassCastException in an activity that is not a ZjbBaseActivity; the listener is
        // the activity's, so showLoading shows the activity's dialog.
        onOkListener = ((ZjbBaseActivity) context).onOkListener;
    }

    /**
     * The subclass calls this itself after its views are bound, as LinkFragment does once in
     * onCreateView.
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
     * Registers this fragment on the default EventBus, or unregisters it. It is unregistered when
     * destroyed.
     */
    public void setShouldReceiveEvent(boolean shouldReceiveEvent) {
        // The isRegistered checks make repeated calls do nothing.
        EventBus bus = EventBus.getDefault();
        if (shouldReceiveEvent && !bus.isRegistered(this)) {
            bus.register(this);
        } else if (!shouldReceiveEvent && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * Works only while attached, because mContext is null before onAttach.
     */
    public void showLoadingDialog() {
        ((ZjbBaseActivity) mContext).showLoadingDialog();
    }

    public void cancelLoadingDialog() {
        ((ZjbBaseActivity) mContext).cancelLoadingDialog();
    }

    public void showError(EasyRecyclerView recyclerView, String msg) {
        ((ZjbBaseActivity) mContext).showError(recyclerView, msg);
    }

    @Override
    public void onDestroy() {
        setShouldReceiveEvent(false);
        super.onDestroy();
    }
}
