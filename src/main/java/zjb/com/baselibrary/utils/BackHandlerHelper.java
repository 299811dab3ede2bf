/*
 * Walks the fragment tree depth first to find what takes a back press. For each visible fragment
 * it asks that fragment's children first, then pops its own child back stack. The first fragment
 * that takes the press stops the walk, and false means no fragment took it.
 */
package zjb.com.baselibrary.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Offers a back press to the activity's visible fragments: a fragment takes it when one of its
 * own visible child fragments does, or when its child fragment manager has a back stack to pop.
 */
public class BackHandlerHelper {

    /**
     * True when one of the activity's visible fragments took the back press.
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // Hidden or detached fragments are skipped, and null entries in the list are ignored.
            if (fragment != null && fragment.isVisible()) {
                FragmentManager child = fragment.getChildFragmentManager();
                // Children come first, so the deepest visible nesting pops before its parent.
                if (handleBackPress(child)) {
                    return true;
                }
                if (child.getBackStackEntryCount() > 0) {
                    // popBackStack is asynchronous, so the pop runs after this has returned true.
                    child.popBackStack();
                    return true;
                }
            }
        }
        return false;
    }
}
