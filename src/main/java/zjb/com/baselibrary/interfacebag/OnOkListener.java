/*
 * ZjbBaseActivity supplies the one implementation shown, which drives its loading dialog.
 */
package zjb.com.baselibrary.interfacebag;

/**
 * Lets views and dialogs that send requests show and hide their screen's loading dialog.
 */
public interface OnOkListener {
    void showLoading();

    void hideLoading();
}
