package zjb.com.baselibrary.view.flowtag;

import java.util.List;

/**
 * Receives the FlowTagLayout and the selected positions as a list of Integer values.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
