/*
 * Wraps an existing Dialog in a DialogFragment, so the fragment manager owns showing it and
 * dismissing it.
 */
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
     * The fragment manager recreates a fragment through this constructor.
     */
    public MyFragmentDialog() {
    }

    public MyFragmentDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation through the empty constructor the field is null, so the base class
        // builds its default dialog instead.
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }
}
