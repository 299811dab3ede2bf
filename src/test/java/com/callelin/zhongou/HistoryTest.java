/*
 * Tests the report history screen against the stub server. report() builds reports for one device
 * through direct api() calls, openHistory launches the screen and waits for the first page, and
 * the row and text helpers wait for rows to be laid out before reading them. Each test then acts
 * on a row and checks both the screen and what the server now holds.
 */
package com.callelin.zhongou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callelin.zhongou.activity.HistoryActivity;
import com.callelin.zhongou.activity.OrderDetailActivity;
import com.callelin.zhongou.activity.WebActivity;
import com.callelin.zhongou.bean.UserReportHistory;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.utils.ACacheX;

public class HistoryTest extends AppTestBase {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The device id is fetched by the first report() call and reused; JUnit makes a new test
     * instance per method, so each test starts without one.
     */
    private String did;
    private EasyRecyclerView list;
    private RecyclerArrayAdapter<?> adapter;

    /** A report of the device: one list row, the product added n times; its id. */
    private int report(String name, int product, int n) throws Exception {
        if (did == null) {
            did = api("Index/start").get("did").getAsString();
            ACacheX.putAsString(ctx, "DEVICE_ID_X", "DEVICE_ID_X", did);
        }
        // Each call adds the product once for the device, so n calls give the count the detail
        // screen shows as "n只".
        for (int i = 0; i < n; i++) api("Poster/shopping", "did", did, "id", "" + product);
        // The first row on page 1 of User/show is the one saved under the given name.
        String row = api("User/show", "did", did, "page", "1").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        // reportSave answers with the new report's id, which the tests use to query it later.
        return api("User/reportSave", "did", did, "id", row, "name", name).get("id").getAsInt();
    }

    private JsonObject detail(int id) throws Exception {
        return api("User/detail", "id", "" + id).getAsJsonObject("data");
    }

    private void openHistory() {
        HistoryActivity history = open(HistoryActivity.class, new Intent(ctx, HistoryActivity.class));
        list = history.findViewById(R.id.recyclerView);
        adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        // Waits for the first page, so tests can rely on rows being loaded.
        waitUntil(() -> adapter.getCount() > 0);
    }

    /** The text of view id in the laid-out row at position, or null. */
    private static String text(EasyRecyclerView list, int position, int id) {
        RecyclerView.ViewHolder h = list.getRecyclerView().findViewHolderForAdapterPosition(position);
        // Null while the row is not laid out, which lets waitUntil poll on it.
        return h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    private View row(int position, int id) {
        // Unlike the base row helper, this does not scroll; it only waits for a row already in
        // view.
        waitUntil(() -> text(list, position, R.id.textName) != null);
        return list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Newest first, 10 a page, more on scrolling; the state buttons of states 0, 1, 2. */
    @Test
    public void historyPagesNewestFirstWithTheStateButtons() throws Exception {
        int[] ids = new int[12];
        // Reports 项目0 to 项目11 are saved in order, so 项目11 is the newest and comes first.
        for (int i = 0; i < 12; i++) ids[i] = report("项目" + i, i + 1, 1);
        // ids[10], the second newest, is only applied for; ids[9], the third, is applied for and
        // handled. So row 1 shows 已经提交, row 2 shows 已经处理, and row 0 stays at 提交清单.
        api("User/applybefore", "id", "" + ids[10], "pid", "" + ids[10]);
        api("User/applybefore", "id", "" + ids[9], "pid", "" + ids[9]);
        api("Admin/handle", "id", "" + ids[9]);
        openHistory();
        // With 10 a page, only 10 of the 12 reports load at first.
        assertEquals(10, adapter.getCount());
        // Waits until row 2 is laid out, so rows 0 to 2 can be read.
        row(2, R.id.btnDo);
        assertEquals("项目11", text(list, 0, R.id.textName));
        assertEquals("提交清单", text(list, 0, R.id.btnDo));
        assertEquals("已经提交", text(list, 1, R.id.btnDo));
        assertEquals("已经处理", text(list, 2, R.id.btnDo));
        // Scrolling to the end loads the next page, which adds the last two reports.
        list.getRecyclerView().scrollToPosition(10);
        waitUntil(() -> adapter.getCount() == 12);
        // The oldest report comes last.
        assertEquals("项目0", ((UserReportHistory.DataBeanX.DataBean) adapter.getItem(11)).getName());
    }

    /** The rename dialog comes prefilled; saving renames on the server; the list reloads. */
    @Test
    public void renameReloadsTheNewName() throws Exception {
        int id = report("旧名", 1, 1);
        openHistory();
        click(row(0, R.id.viewEdit));
        // The rename dialog is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.editName);
        assertEquals("旧名", name.getText().toString());
        name.setText("新名");
        click(dialog.findViewById(R.id.btnSave));
        // The row showing the new name proves the list reloaded from the server.
        waitUntil(() -> "新名".equals(text(list, 0, R.id.textName)));
        assertEquals("新名", detail(id).get("name").getAsString());
    }

    /** 删除 in TwoBtnTipDialog deletes the report on the server; its row goes. */
    @Test
    public void deleteAfterConfirmRemovesTheRow() throws Exception {
        report("留下", 1, 1);
        // Saved second, so it is the newest and sits in row 0, the row that gets deleted.
        int gone = report("删掉", 2, 1);
        openHistory();
        click(row(0, R.id.btnDel));
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.btnSure);
        assertEquals("删除", sure.getText().toString());
        click(sure);
        waitUntil(() -> adapter.getCount() == 1 && "留下".equals(text(list, 0, R.id.textName)));
        // User/detail answers status 0 for the deleted id.
        assertEquals(0, api("User/detail", "id", "" + gone).get("status").getAsInt());
    }

    /** 详情 opens OrderDetailActivity with the report's name and rows "N只". */
    @Test
    public void detailShowsNameAndCounts() throws Exception {
        // Product 3 is added twice, so the detail row should read 2只.
        report("详情", 3, 2);
        openHistory();
        click(row(0, R.id.btnDetail));
        Intent intent = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is opened by hand to check the screen it builds.
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        TextView name = detail.findViewById(R.id.textName);
        waitUntil(() -> "详情".equals(name.getText().toString()));
        EasyRecyclerView rows = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> "2只".equals(text(rows, 0, R.id.textNum)));
    }

    /** Submitting opens WebActivity type 1; leaving it reloads 已经提交; then nothing is sent. */
    @Test
    public void submitOpensTheReportPageAndReloadsSubmitted() throws Exception {
        int id = report("提交", 4, 1);
        openHistory();
        click(row(0, R.id.btnDo));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(1, web.getIntExtra("type", 0));
        // The report page url is the host plus page/report/ and the report id.
        assertEquals(Constant.HOST + "page/report/" + id, web.getStringExtra("url"));
        // By the time the activity starts, the server has moved the report to state 1.
        assertEquals(1, detail(id).get("state").getAsInt());
        // Takes WebActivity through pause, stop and destroy, as when the user leaves it, which
        // makes the history list reload.
        Robolectric.buildActivity(WebActivity.class, web).setup().pause().stop().destroy();
        waitUntil(() -> "已经提交".equals(text(list, 0, R.id.btnDo)));
        // Clears earlier toasts, so a null below means the second tap showed none.
        ShadowToast.reset();
        click(row(0, R.id.btnDo));
        // The pause leaves time for any request to answer before checking that nothing happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast()); // else the server's refusal
        // No activity was started either.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
