/*
 * Checks the product tab of MainActivity against answers the test fetches itself from the API with
 * the app's own device id, so expected titles, counts and ids come from the server rather than
 * from fixed values. tab switches the FragmentTabHost and keeps both the activity and the returned
 * fragment view, which list, shown and did then read, so every test calls tab before them.
 * goodList sends did, page and p (both the page number), requesttype 2 and any extra name/value
 * pairs; ids pulls the product ids of such an answer in order, the same order shown reads from the
 * right adapter.
 */
package com.callelin.zhongou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.callelin.zhongou.activity.MainActivity;
import com.callelin.zhongou.activity.WebActivity;
import com.callelin.zhongou.bean.PosterGoodList.ProductBean.DataBean;
import com.callelin.zhongou.dialog.CateDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zjb.com.baselibrary.utils.ACacheX;

public class ProductTest extends AppTestBase {
    private MainActivity main;
    private View screen;

    /** The product tab and its paging: banner, notes, groups, the first group 20 a page as the footer shows, then its end; a group reloads. */
    @Test
    public void productsComePageByPageAndAGroupReloadsThem() throws Exception {
        screen = tab(launchMain(), 1);
        JsonObject first = goodList(1);
        assertEquals(s(first.get("top"), "title"), text(screen, R.id.textName));
        assertEquals(first.getAsJsonArray("content").size(), list(R.id.recyclerViewContent).getAdapter().getItemCount());
        JsonArray groups = first.getAsJsonArray("data");
        assertEquals(groups.size(), list(R.id.recyclerViewLeft).getAdapter().getItemCount());
        for (int i = 0; i < groups.size(); i++) {
            View row = row(list(R.id.recyclerViewLeft), i);
            // Name and count are joined on both sides, so a group "A" with count "12" must show
            // "A" and "12" in its two text views.
            assertEquals(s(groups.get(i), "name") + s(groups.get(i), "count"), text(row, R.id.textName) + text(row, R.id.textNum));
        }
        List<Integer> served = ids(first);
        RecyclerView right = list(R.id.recyclerViewRight);
        // Pages 2 to 8 at most are fetched; the loop ends earlier at the first empty page.
        for (int page = 2; page < 9; page++) {
            // Each pass first checks that the right adapter holds exactly the ids of every page
            // served so far, in order, so a page loaded twice or out of order fails here.
            assertEquals(served, shown());
            // Binding the last position is expected to pull the next page; settle lets that load
            // finish before the next pass compares.
            row(right, right.getAdapter().getItemCount() - 1);
            settle();
            List<Integer> more = ids(goodList(page));
            if (more.isEmpty()) break;
            served.addAll(more);
        }
        // The first group's count must equal all ids collected, so every product of it was paged
        // through: with a count of 45 and 20 a page, pages 2 and 3 add 20 and 5 and page 4 comes
        // back empty; a count above 160 (eight pages) fails here.
        assertEquals(s(groups.get(0), "count"), "" + served.size());
        // After the end, the last adapter position is a footer TextView holding no_more.
        View footer = row(right, right.getAdapter().getItemCount() - 1);
        assertEquals(main.getString(R.string.no_more), ((TextView) footer).getText().toString());
        // Binding the first row and the footer again after the end must leave the latest dialog
        // hidden.
        row(right, 0);
        row(right, right.getAdapter().getItemCount() - 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Group rows follow the order of groups, so row 1 is the second group, whose name goes as
        // data_id with page 1.
        row(list(R.id.recyclerViewLeft), 1).performClick();
        settle();
        assertEquals(ids(goodList(1, "data_id", s(groups.get(1), "name"))), shown());
        assertTrue(row(list(R.id.recyclerViewLeft), 1).isSelected());
    }

    /** viewCate lists the categories and their classes; a class reloads its products under the category's name. */
    @Test
    public void aClassOfACategoryReloadsItsProducts() throws Exception {
        screen = tab(launchMain(), 1);
        click(screen.findViewById(R.id.viewCate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CateDialog && dialog.isShowing());
        JsonArray cates = goodList(1).getAsJsonArray("cate");
        RecyclerView shown = ((EasyRecyclerView) dialog.findViewById(R.id.recyclerView)).getRecyclerView();
        assertEquals(cates.size(), shown.getAdapter().getItemCount());
        // Both picks use index 1, so the data needs at least two categories and at least two
        // classes in the second one.
        JsonElement cate = cates.get(1), cls = cate.getAsJsonObject().getAsJsonArray("list").get(1);
        View item = row(shown, 1);
        assertEquals(s(cate, "name"), text(item, R.id.textName));
        // viewTitle is clicked before the item's inner list is read, so its class rows are bound.
        click(item.findViewById(R.id.viewTitle));
        View clsRow = row(((EasyRecyclerView) item.findViewById(R.id.recyclerView)).getRecyclerView(), 1);
        assertEquals(s(cls, "name"), text(clsRow, R.id.textName));
        clsRow.performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(s(cate, "name"), text(screen, R.id.textCateName));
        // No data_id is sent, so the expected products are page 1 of the default group for that
        // category and class.
        assertEquals(ids(goodList(1, "type", s(cate, "id"), "class", s(cls, "id"))), shown());
    }

    /** A product row opens WebActivity 产品详情 with its url. */
    @Test
    public void aProductOpensItsPage() throws Exception {
        screen = tab(launchMain(), 1);
        // Row 0 is compared with product data[0] of page 1, so the first page must hold a product.
        row(list(R.id.recyclerViewRight), 0).performClick();
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("产品详情", intent.getStringExtra("title"));
        assertEquals(s(goodList(1).getAsJsonObject("product").getAsJsonArray("data").get(0), "url"), intent.getStringExtra("url"));
    }

    /** The add icon puts the product in the device's list on the server; the 清单 tab reloads. */
    @Test
    public void theAddIconPutsTheProductInTheList() throws Exception {
        // Tab 2 is opened first so its list is known to be empty before the add.
        EasyRecyclerView listView = tab(launchMain(), 2).findViewById(R.id.recyclerView);
        waitUntil(() -> listView.getChildAt(1).getVisibility() == View.GONE); // its progress view: loaded
        RecyclerArrayAdapter<?> list = (RecyclerArrayAdapter<?>) listView.getAdapter();
        // A fresh device has an empty list, so the row checked later can only come from this add.
        assertEquals(0, list.getCount());
        screen = tab(main, 1);
        View row = row(list(R.id.recyclerViewRight), 0);
        click(row.findViewById(R.id.imageAdd));
        settle();
        // page and p of 1 read the first page of the device's list straight from the API.
        JsonArray rows = api("User/show", "did", did(), "page", "1", "p", "1").getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(1, rows.size());
        // One add gives quantity 1, so a shown name "X" must equal name "X" plus num "1".
        assertEquals(text(row, R.id.textName) + 1, s(rows.get(0), "name") + s(rows.get(0), "num"));
        // The list tab, still alive, is expected to refresh itself to the one row.
        waitUntil(() -> list.getCount() == 1);
    }

    /**
     * Keeps the activity in main for did and getString; settle after switching lets the fragment
     * attach before it is looked up by the current tab's tag.
     */
    private View tab(MainActivity activity, int index) {
        main = activity;
        FragmentTabHost tabHost = main.findViewById(R.id.tabHost);
        tabHost.setCurrentTab(index);
        settle();
        return main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag()).getView();
    }

    private RecyclerView list(int id) {
        return ((EasyRecyclerView) screen.findViewById(id)).getRecyclerView();
    }

    /**
     * Casts every adapter item to DataBean, in adapter order, for a direct compare with ids.
     */
    private List<Integer> shown() {
        List<Integer> ids = new ArrayList<>();
        for (Object p : ((RecyclerArrayAdapter<?>) list(R.id.recyclerViewRight).getAdapter()).getAllData()) {
            ids.add(((DataBean) p).getId());
        }
        return ids;
    }

    /**
     * The cached device id, so the test's API calls see the same list and pages as the app.
     */
    private String did() {
        return ACacheX.getAsString(main, "DEVICE_ID_X", "DEVICE_ID_X");
    }

    /**
     * For example goodList(1, "data_id", "X") sends did, page=1, p=1, requesttype=2, data_id=X;
     * extras must come in name/value pairs.
     */
    private JsonObject goodList(int page, String... more) throws Exception {
        List<String> fields = new ArrayList<>(Arrays.asList("did", did(), "page", "" + page, "p", "" + page, "requesttype", "2"));
        fields.addAll(Arrays.asList(more));
        return api("Poster/goodList", fields.toArray(new String[0]));
    }

    private static List<Integer> ids(JsonObject goodList) {
        List<Integer> ids = new ArrayList<>();
        goodList.getAsJsonObject("product").getAsJsonArray("data").forEach(p -> ids.add(p.getAsJsonObject().get("id").getAsInt()));
        return ids;
    }
}
