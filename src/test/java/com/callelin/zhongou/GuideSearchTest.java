/*
 * Checks the guide screen and the product search against the stub server. Each test first asks the
 * server for the expected data through api(), then drives the activity and compares its rows and
 * the WebActivity intents it starts with that data.
 */
package com.callelin.zhongou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callelin.zhongou.activity.AppGuideActivity;
import com.callelin.zhongou.activity.SearchActivity;
import com.callelin.zhongou.activity.WebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GuideSearchTest extends AppTestBase {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Takes the next started intent and checks that it targets WebActivity with the given title
     * and url extras.
     */
    private static void assertOpensWeb(String title, String url) {
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        assertEquals(url, web.getStringExtra("url"));
    }

    /** A guide group expands and collapses on its header; its article opens in WebActivity. */
    @Test
    public void guideGroupsExpandAndOpenTheirArticles() throws Exception {
        // Group 1 and its article 1 are chosen so the test checks a position other than the first;
        // the server needs at least two of each.
        JsonObject group = api("Article/guide").getAsJsonArray("data").get(1).getAsJsonObject();
        JsonObject article = group.getAsJsonArray("list").get(1).getAsJsonObject();
        AppGuideActivity guide = open(AppGuideActivity.class, new Intent(ctx, AppGuideActivity.class));
        // Row 1 of the outer list is expected to show data group 1, so rows map one to one onto
        // the groups.
        View row = row((EasyRecyclerView) guide.findViewById(R.id.recyclerView), 1);
        assertEquals(group.get("title").getAsString(), text(row, R.id.textName));
        EasyRecyclerView articles = row.findViewById(R.id.recyclerView);
        // Groups start collapsed, and viewTop toggles the nested list.
        assertEquals(View.GONE, articles.getVisibility());
        click(row.findViewById(R.id.viewTop));
        assertEquals(View.VISIBLE, articles.getVisibility());
        View item = row(articles, 1);
        assertEquals(article.get("title").getAsString(), text(item, R.id.textName));
        click(item);
        assertOpensWeb(article.get("title").getAsString(), article.get("url").getAsString());
        click(row.findViewById(R.id.viewTop));
        assertEquals(View.GONE, articles.getVisibility());
    }

    /** An empty keyword is refused without a request; a keyword lists the names, one opens 产品详情. */
    @Test
    public void searchRefusesEmptyAndOpensAFoundProduct() throws Exception {
        SearchActivity search = open(SearchActivity.class, new Intent(ctx, SearchActivity.class));
        EditText keyword = search.findViewById(R.id.editKeyword);
        EasyRecyclerView list = search.findViewById(R.id.recyclerView);
        // A keyword of only a space is refused like an empty one.
        keyword.setText(" ");
        click(search.findViewById(R.id.textSearch));
        // The pause leaves time for a request, had one been sent, to answer before the toast is
        // read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The server would have answered 请输入关键词.
        assertEquals("请输入关键字", toast());
        // The expected matches come from the server first; reading index 2 below needs at least
        // three.
        JsonArray found = api("Poster/goodsSearch", "keyword", "蜗轮").getAsJsonObject("data").getAsJsonArray("data");
        keyword.setText("蜗轮");
        click(search.findViewById(R.id.textSearch));
        // Waiting on the count makes sure the results are bound before row 2 is read.
        waitUntil(() -> list.getAdapter().getItemCount() == found.size());
        JsonObject last = found.get(2).getAsJsonObject();
        View row = row(list, 2);
        assertEquals(last.get("name").getAsString(), text(row, R.id.textName));
        click(row);
        assertOpensWeb("产品详情", last.get("url").getAsString());
    }
}
