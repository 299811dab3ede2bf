package zjb.com.baselibrary.view.flowtag;

/**
 * Answers, for an int position, whether that position counts as selected.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
