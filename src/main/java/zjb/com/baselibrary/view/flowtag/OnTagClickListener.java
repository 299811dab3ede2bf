package zjb.com.baselibrary.view.flowtag;

import android.view.View;

/**
 * Receives the FlowTagLayout, the clicked tag view and that tag's position.
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
