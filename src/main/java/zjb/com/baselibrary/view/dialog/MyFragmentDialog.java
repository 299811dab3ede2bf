package zjb.com.baselibrary.view.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment showing a ready-made Dialog, so the dialog follows its screen's lifecycle.
 * Show it with show(FragmentManager, tag).
 */
public class MyFragmentDialog extends DialogFragment {
    private Dialog dialog;

    /**
     * Used only when the system recreates the fragment; it then closes, having no dialog.
     */
    public MyFragmentDialog() {
    }

    public MyFragmentDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dialog == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    /**
     * Harmless when the dialog is already gone or was never added.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
