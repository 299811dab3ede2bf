/*
 * Drives the 清单 tab of MainActivity. openList fills the device's list on the server through
 * Poster/shopping, switches to tab 2 and waits for rows, leaving did, list, rows and adapter set
 * for the tests. Rows and the bottom bar are checked against what api returns for User/show and
 * User/reportHistory with the same device id. name fills in and saves the ProjectNameDialog that
 * 保存 and 提交 open.
 */
package com.callelin.zhongou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callelin.zhongou.activity.MainActivity;
import com.callelin.zhongou.activity.OrderDetailActivity;
import com.callelin.zhongou.activity.WebActivity;
import com.callelin.zhongou.bean.UserShow;
import com.callelin.zhongou.dialog.ProjectNameDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zjb.com.baselibrary.utils.ACacheX;
import zjb.com.baselibrary.view.dialog.TwoBtnTipDialog;

public class ListTest extends AppTestBase {
    /**
     * Device id cached at launch, sent with every server query so the tests read the same list the
     * screen shows.
     */
    private String did;
    private View list;
    private RecyclerView rows;
    /**
     * getCount counts data rows only, while getItemCount also counts the footer, which is why the
     * last position scrolled to and item(25) differ from the row count.
     */
    private RecyclerArrayAdapter<UserShow.DataBeanX.DataBean> adapter;

    /** Launches the app, puts products 1..n in the device's list and opens the 清单 tab. */
    @SuppressWarnings("unchecked")
    private void openList(int n) throws Exception {
        MainActivity main = launchMain();
        did = ACacheX.getAsString(main, "DEVICE_ID_X", "DEVICE_ID_X");
        // Product ids 1..n are each added once, so every row starts at a count of 1.
        for (int i = 1; i <= n; i++) api("Poster/shopping", "did", did, "id", String.valueOf(i));
        ((TabHost) main.findViewById(R.id.tabHost)).setCurrentTab(2);
        // Idles the main looper so the tab switch creates the fragment before its view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        list = main.getSupportFragmentManager().findFragmentByTag("清单").getView();
        EasyRecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        rows = recyclerView.getRecyclerView();
        adapter = (RecyclerArrayAdapter<UserShow.DataBeanX.DataBean>) recyclerView.getAdapter();
        // Waits for the first page to arrive from the server.
        waitUntil(() -> adapter.getCount() > 0);
    }

    /** Item i of the list (a row or the footer), laid out. */
    private View item(int i) {
        // Idles first so a pending layout binds the view holder; findViewHolderForAdapterPosition
        // returns null for an item that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    private View row(int i, int id) {
        return item(i).findViewById(id);
    }

    private String num(int i) {
        return ((TextView) row(i, R.id.textNum)).getText().toString();
    }

    /** Lets any answer that might still come arrive. */
    private static void letAnswersArrive() throws InterruptedException {
        // Ten rounds of a 30 ms sleep and an idle, about 300 ms, used where a test checks that
        // nothing changes.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private JsonArray serverList() throws Exception {
        // First page of the device's list on the server, compared by index with the rows on
        // screen.
        return api("User/show", "did", did, "page", "1").getAsJsonObject("data").getAsJsonArray("data");
    }

    private JsonArray reports() throws Exception {
        return api("User/reportHistory", "did", did, "page", "1").getAsJsonObject("data").getAsJsonArray("data");
    }

    /** The view with that id in the bottom bar (rows reuse the ids viewCheck and imageCheck). */
    private View bar(int id) {
        ViewGroup root = (ViewGroup) list;
        // Restricting the search to the root's last child keeps it from finding a row's viewCheck
        // or imageCheck.
        return root.getChildAt(root.getChildCount() - 1).findViewById(id);
    }

    private boolean headerChecked() {
        // The 全选 state is the selected flag of the bar's imageCheck.
        return bar(R.id.imageCheck).isSelected();
    }

    /** Types the name into the open ProjectNameDialog and taps 保存. */
    private ProjectNameDialog name(String name) {
        // The name dialog must be the latest dialog shown.
        ProjectNameDialog dialog = (ProjectNameDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editName)).setText(name);
        click(dialog.findViewById(R.id.btnSave));
        return dialog;
    }

    /** Rows show their counts; + and − change them on the server and on screen; checks and 全选. */
    @Test
    public void rowsShowCountsThatPlusAndMinusChange() throws Exception {
        openList(2);
        assertEquals(2, adapter.getCount());
        assertEquals(serverList().get(0).getAsJsonObject().get("name").getAsString(),
                ((TextView) row(0, R.id.textName)).getText().toString());
        assertEquals("1", num(0));
        // imageAdd raises the count to 2 on screen and on the server; imageMul then lowers it back
        // to 1.
        click(row(0, R.id.imageAdd));
        waitUntil(() -> "2".equals(num(0)));
        assertEquals(2, serverList().get(0).getAsJsonObject().get("num").getAsInt());
        click(row(0, R.id.imageMul));
        waitUntil(() -> "1".equals(num(0)));
        assertEquals(1, serverList().get(0).getAsJsonObject().get("num").getAsInt());
        // − at 1 asks nothing: no loading, no refusal from the server, the count stays.
        ShadowDialog.reset();
        // Counting toasts before the tap lets the check catch any toast the tap causes.
        int toasts = ShadowToast.shownToastCount();
        click(row(0, R.id.imageMul));
        letAnswersArrive();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("1", num(0));

        // Checking one of the two rows leaves 全选 off, and checking both turns it on.
        click(row(0, R.id.viewCheck));
        assertTrue(row(0, R.id.imageCheck).isSelected());
        assertFalse(headerChecked());
        click(row(1, R.id.viewCheck));
        assertTrue(headerChecked());
        // Tapping 全选 while it is on unchecks every row, and tapping it again checks every row.
        click(bar(R.id.viewCheck));
        assertFalse(headerChecked());
        assertFalse(row(0, R.id.imageCheck).isSelected() || row(1, R.id.imageCheck).isSelected());
        click(bar(R.id.viewCheck));
        assertTrue(headerChecked() && row(0, R.id.imageCheck).isSelected() && row(1, R.id.imageCheck).isSelected());
    }

    /** The list's paging: 10 rows a page, the next one when the list is scrolled to its end, until none is left. */
    @Test
    public void listPagesUntilTheEnd() throws Exception {
        openList(25);
        // 25 products come in pages of 10: first 10, then 20 and 25 as the last item is scrolled
        // into view.
        assertEquals(10, adapter.getCount());
        for (int count : new int[]{20, 25}) {
            rows.scrollToPosition(adapter.getItemCount() - 1);
            waitUntil(() -> adapter.getCount() == count);
        }
        // One more scroll at the end must load nothing.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        letAnswersArrive();
        assertEquals(25, adapter.getCount());
        // Position 25 comes after the 25 rows, so it is the footer showing no_more.
        assertEquals(list.getContext().getString(R.string.no_more), ((TextView) item(25)).getText().toString());
    }

    /** 删除 deletes the checked rows on the server and the list reloads. */
    @Test
    public void deleteRemovesTheCheckedRows() throws Exception {
        openList(3);
        // Name of the third row, the only one left unchecked.
        String kept = serverList().get(2).getAsJsonObject().get("name").getAsString();
        click(row(0, R.id.viewCheck));
        click(row(1, R.id.viewCheck));
        click(bar(R.id.viewDel));
        waitForToast("删除成功");
        // After the toast the list reloads to the single remaining row, which must also be the
        // only one on the server.
        waitUntil(() -> adapter.getCount() == 1);
        assertEquals(kept, ((TextView) row(0, R.id.textName)).getText().toString());
        JsonArray left = serverList();
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getAsJsonObject().get("name").getAsString());
    }

    /** 保存 with a name saves a report of the checked rows; 查看 opens that report's detail. */
    @Test
    public void saveMakesAReportWhoseDetailOpens() throws Exception {
        openList(2);
        click(row(0, R.id.viewCheck));
        click(bar(R.id.viewSave));
        name("一号车间");
        // Saving opens a TwoBtnTipDialog whose description reads 保存成功.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TwoBtnTipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("保存成功", ((TextView) tip.findViewById(R.id.textDes)).getText().toString());
        // The saved row leaves the list, on screen and on the server.
        waitUntil(() -> adapter.getCount() == 1);
        assertEquals(1, serverList().size());
        JsonObject report = reports().get(0).getAsJsonObject();
        assertEquals("一号车间", report.get("name").getAsString());
        // A saved report has state 0, while a submitted one has state 1.
        assertEquals(0, report.get("state").getAsInt());
        // btnSure of the tip opens OrderDetailActivity with that report's id.
        click(tip.findViewById(R.id.btnSure));
        Intent intent = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(report.get("id").getAsInt(), intent.getIntExtra("id", -1));
    }

    /** 提交 with a name submits the checked rows as a report and opens its page. */
    @Test
    public void commitSubmitsAReportAndOpensItsPage() throws Exception {
        openList(2);
        // 全选 checks both rows before 提交.
        click(bar(R.id.viewCheck));
        click(bar(R.id.viewCommit));
        name("二号车间");
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("提交清单", intent.getStringExtra("title"));
        JsonObject report = reports().get(0).getAsJsonObject();
        assertEquals("二号车间", report.get("name").getAsString());
        assertEquals(1, report.get("state").getAsInt());
        // The page URL ends with the submitted report's id.
        assertTrue(intent.getStringExtra("url").endsWith("/page/report/" + report.get("id").getAsInt()));
        // Submitted rows leave the list, on screen and on the server.
        waitUntil(() -> adapter.getCount() == 0);
        assertEquals(0, serverList().size());
    }

    /** An empty selection is refused by 保存, 提交 and 删除, an empty name by the dialog. */
    @Test
    public void emptySelectionAndEmptyNameAreRefused() throws Exception {
        openList(1);
        // With nothing checked, each button toasts 请勾选产品 and opens no dialog.
        for (int id : new int[]{R.id.viewSave, R.id.viewCommit, R.id.viewDel}) {
            ShadowToast.reset();
            ShadowDialog.reset();
            click(bar(id));
            assertEquals("请勾选产品", toast());
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
        click(row(0, R.id.viewCheck));
        for (int id : new int[]{R.id.viewSave, R.id.viewCommit}) {
            ShadowToast.reset();
            click(bar(id));
            // A name of only spaces counts as empty: the dialog toasts 请输入项目名称, stays open and is
            // still the latest dialog.
            ProjectNameDialog dialog = name("  ");
            letAnswersArrive();
            assertEquals("请输入项目名称", toast());
            assertTrue(dialog.isShowing());
            assertEquals(dialog, ShadowDialog.getLatestDialog());
        }
        // Nothing was saved or submitted, and the one row is still in the list.
        assertEquals(0, reports().size());
        assertEquals(1, serverList().size());
    }
}
