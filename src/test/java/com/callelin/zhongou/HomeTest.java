/*
 * Exercises the 选型 tab of MainActivity by driving its views and checking each screen against what
 * api returns for the same Poster/product and Poster/click requests. open launches MainActivity,
 * finds the 选型 fragment's view and selects the first category. category stores that category's id
 * in pid, which product and choices then send, so category must run before either of them. card
 * taps a filter card and waits for its ChosseItemDialog. choose taps an option in that dialog and
 * returns the option string, which later requests pass as selectedList.
 */
package com.callelin.zhongou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.callelin.zhongou.activity.MainActivity;
import com.callelin.zhongou.bean.PosterGoodList.ProductBean.DataBean;
import com.callelin.zhongou.dialog.ChosseItemDialog;
import com.callelin.zhongou.view.XuanXingLine;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import zjb.com.baselibrary.utils.ACacheX;

public class HomeTest extends AppTestBase {
    /**
     * Set by open, which every test calls first.
     */
    private MainActivity main;
    /**
     * Root view of the 选型 fragment, where the tabs, filter cards, count and buttons are looked up.
     */
    private View screen;
    /**
     * Id of the selected category as the server lists it, set by category and sent as pid by
     * product.
     */
    private String pid;

    /** A tab a category, the chosen one's line selected; another tab reloads its filter cards and count. */
    @Test
    public void anotherCategoryReloadsItsFilterCardsAndCount() throws Exception {
        open();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        // The tabs are compared one by one, in order, with the list array of an unfiltered product
        // answer.
        JsonArray categories = product("", "").getAsJsonArray("list");
        assertEquals(categories.size(), tabs.getTabCount());
        for (int i = 0; i < categories.size(); i++) {
            assertEquals(s(categories.get(i), "name"), text(tabs.getTabAt(i).getCustomView(), R.id.textName));
            // Only the first tab's trailing line is selected, because open selects category 0.
            assertEquals(i == 0, line(tabs, i).isSelected());
        }
        category(1);
        assertTrue(line(tabs, 1).isSelected() && !line(tabs, 0).isSelected());
        JsonObject served = product("", "");
        JsonArray sort = served.getAsJsonArray("sort");
        // Each sort entry becomes one filter card, so the card count and names follow the newly
        // chosen category.
        assertEquals(sort.size(), cards().getAdapter().getItemCount());
        for (int i = 0; i < sort.size(); i++) {
            assertEquals(s(sort.get(i), "name"), text(row(cards(), i), R.id.textType));
        }
        // The text of textNum must equal the num of the unfiltered answer as a string, so any
        // formatting on screen would break the match.
        assertEquals(served.get("num").getAsString(), text(screen, R.id.textNum));
    }

    /** Filter choices and the pairing of selectedType with selectedList: two cards' choices count as the server counts them; 清空 clears. */
    @Test
    public void choicesOnTwoCardsCountAsTheServerSaysAndClearEmptiesThem() throws Exception {
        open();
        JsonObject value = choices(0);
        ChosseItemDialog dialog = card(0);
        assertEquals(s(value, "name"), text(dialog.getWindow().getDecorView(), R.id.textTitle));
        // The dialog's groups are the entries of the list array in the Poster/click value.
        RecyclerView groups = list(dialog.findViewById(R.id.recyclerView));
        assertEquals(value.getAsJsonArray("list").size(), groups.getAdapter().getItemCount());
        View second = row(groups, 1), options = second.findViewById(R.id.recyclerView);
        // The second group starts collapsed and each tap on its title toggles it, so the three
        // rounds check gone, shown and gone, and the final tap leaves it expanded for the next
        // step.
        for (int visibility : new int[]{View.GONE, View.VISIBLE, View.GONE}) {
            assertEquals(visibility, options.getVisibility());
            click(second.findViewById(R.id.viewTitle));
        }
        // An option with nothing after its underscore shows an empty name.
        ((RecyclerArrayAdapter<String>) list(options).getAdapter()).add("9_");
        assertEquals("", text(row(list(options), list(options).getAdapter().getItemCount() - 1), R.id.textName));
        // Picks option 1 of group 0 on card 0; choose taps it and the dialog closes.
        String first = choose(dialog, value, 0, 1);
        assertFalse(dialog.isShowing());
        // The card's description shows the part after the first underscore, so an option "2_abc"
        // shows "abc".
        assertEquals(first.substring(first.indexOf('_') + 1), text(row(cards(), 0), R.id.textDes));
        // One choice on card 0 is sent as selectedType "1" (card index plus one), with the option
        // string as selectedList.
        assertEquals(product("1", first).get("num").getAsString(), text(screen, R.id.textNum));
        String third = choose(card(2), choices(2), 1, 0);
        // A second choice on card 2 adds type 3; types and options are comma-joined in card order,
        // and the count must match the server's answer for both together.
        assertEquals(product("1,3", first + "," + third).get("num").getAsString(), text(screen, R.id.textNum));

        // viewClear drops all choices, so the count returns to the unfiltered num and the first
        // card's description becomes empty.
        click(screen.findViewById(R.id.viewClear));
        settle();
        assertEquals(product("", "").get("num").getAsString(), text(screen, R.id.textNum));
        assertEquals("", text(row(cards(), 0), R.id.textDes));
    }

    /** 查看结果 switches to the 产品 tab, showing the products of the category and choice made. */
    @Test
    public void resultShowsTheProductsOfTheCategoryAndChoice() throws Exception {
        open();
        category(1);
        // The choice is made after switching category, so the expected products depend on both pid
        // and the choice.
        String choice = choose(card(0), choices(0), 0, 0);
        click(screen.findViewById(R.id.viewResult));
        settle();
        // Index 1 of the tab host is the 产品 tab.
        assertEquals(1, ((FragmentTabHost) main.findViewById(R.id.tabHost)).getCurrentTab());
        View products = main.getSupportFragmentManager().findFragmentByTag("产品").getView();
        List<Integer> shown = new ArrayList<>(), served = new ArrayList<>();
        // Collects the product ids in the order recyclerViewRight shows them.
        for (Object p : ((RecyclerArrayAdapter<?>) list(products.findViewById(R.id.recyclerViewRight)).getAdapter()).getAllData()) {
            shown.add(((DataBean) p).getId());
        }
        // The ids shown must equal, in order, the ids api returns for Poster/goodList with the
        // cached device id, page 1, the current pid and the choice on card 0.
        api("Poster/goodList", "did", ACacheX.getAsString(main, "DEVICE_ID_X", "DEVICE_ID_X"), "page", "1", "p", "1", "requesttype", "1",
                "type", pid, "selectedType", "1", "selectedList", choice).getAsJsonObject("product").getAsJsonArray("data")
                .forEach(p -> served.add(p.getAsJsonObject().get("id").getAsInt()));
        assertEquals(served, shown);
    }

    private void open() throws Exception {
        main = launchMain();
        screen = main.getSupportFragmentManager().findFragmentByTag("选型").getView();
        category(0);
    }

    private void category(int index) throws Exception {
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(index).select();
        settle();
        // pid comes from the index-th entry of the unfiltered Poster/product list, so tab order
        // and server list order must agree; settle runs first so the screen reloads before the
        // next check.
        pid = s(api("Poster/product").getAsJsonArray("list").get(index), "id");
    }

    /**
     * Poster/product for the current pid with the given selectedType and selectedList; the tests
     * pass empty strings to get the unfiltered answer.
     */
    private JsonObject product(String types, String values) throws Exception {
        return api("Poster/product", "pid", pid, "selectedType", types, "selectedList", values);
    }

    /** The server's choices for the filter of the card (Poster/click). */
    private JsonObject choices(int card) throws Exception {
        // The card index picks a sort entry whose id is sent as cid, and type is the index plus
        // one, so card 0 is type 1.
        String cid = s(product("", "").getAsJsonArray("sort").get(card), "id");
        return api("Poster/click", "cid", cid, "type", "" + (card + 1)).getAsJsonObject("value");
    }

    private ChosseItemDialog card(int index) {
        // Taps the card row, then waits until the latest dialog is a ChosseItemDialog that is
        // showing.
        click(row(cards(), index));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ChosseItemDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ChosseItemDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps that option of that group, checking its label; returns the option string. */
    private String choose(ChosseItemDialog dialog, JsonObject value, int group, int option) {
        View row = row(list(dialog.findViewById(R.id.recyclerView)), group);
        // Expands the group only when its options are hidden, because a title tap toggles them and
        // would otherwise collapse them.
        if (row.findViewById(R.id.recyclerView).getVisibility() != View.VISIBLE) click(row.findViewById(R.id.viewTitle));
        String choice = value.getAsJsonArray("list").get(group).getAsJsonObject().getAsJsonArray("content").get(option).getAsString();
        View item = row(list(row.findViewById(R.id.recyclerView)), option);
        // Each option row is itself the TextView, labelled with the text after the first
        // underscore.
        assertEquals(choice.substring(choice.indexOf('_') + 1), ((TextView) item).getText().toString());
        item.performClick();
        settle();
        return choice;
    }

    private RecyclerView cards() {
        // The filter cards are the rows of the 选型 screen's recyclerView.
        return list(screen.findViewById(R.id.recyclerView));
    }

    private static View line(TabLayout tabs, int index) {
        ViewGroup tab = (ViewGroup) tabs.getTabAt(index).getCustomView();
        // The last child of a tab's custom view must be a XuanXingLine; its selected state marks
        // the chosen category.
        View line = tab.getChildAt(tab.getChildCount() - 1);
        assertTrue(line instanceof XuanXingLine);
        return line;
    }

    private static RecyclerView list(View easyRecyclerView) {
        // recyclerView and recyclerViewRight hold EasyRecyclerView wrappers, so the inner
        // RecyclerView is taken to reach adapters and rows.
        return ((EasyRecyclerView) easyRecyclerView).getRecyclerView();
    }
}
