/*
 * Checks MainActivity's tab host and side menu. tab switches the FragmentTabHost to an index,
 * idles the main looper so the fragment is attached, and returns the fragment found by the current
 * tab's tag. Every test starts from launchMain. The menu items are tapped by id, and the Intents
 * they start are compared with what api answers for the matching Article paths.
 */
package com.callelin.zhongou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.callelin.zhongou.activity.AppGuideActivity;
import com.callelin.zhongou.activity.HistoryActivity;
import com.callelin.zhongou.activity.MainActivity;
import com.callelin.zhongou.activity.WebActivity;
import com.callelin.zhongou.fragment.HomeFragment;
import com.callelin.zhongou.fragment.LinkFragment;
import com.callelin.zhongou.fragment.ListFragment;
import com.callelin.zhongou.fragment.ProductFragment;

import org.junit.Test;

public class MainTest extends AppTestBase {

    /** The four tabs show their fragments; one back press shows the exit hint (never a second). */
    @Test
    public void tabsSwitchFragmentsAndBackShowsTheExitHint() {
        MainActivity main = launchMain();
        // Expected fragment type for each tab index.
        Class<?>[] types = {HomeFragment.class, ProductFragment.class, ListFragment.class, LinkFragment.class};
        for (int i = 0; i < 4; i++) {
            Fragment shown = tab(main, i);
            assertTrue(types[i].isInstance(shown) && shown.isVisible());
        }
        // A single back press must give the exit hint toast.
        main.onBackPressed();
        assertEquals("双击退出应用", toast());
    }

    /** The menu button of 选型, 产品 and 清单 opens the menu (viewRight shows); viewRight closes it. */
    @Test
    public void menuButtonOpensAndViewRightClosesTheMenu() {
        MainActivity main = launchMain();
        View viewRight = main.findViewById(R.id.viewRight);
        // Only tabs 0 to 2 are tried here; the 联系 tab's menu button is checked in
        // linkTabLoadsTheContactPage.
        for (int i = 0; i < 3; i++) {
            click(tab(main, i).getView().findViewById(R.id.imageMenu));
            assertEquals(View.VISIBLE, viewRight.getVisibility());
            // Tapping viewRight hides it again, so each tab starts with the menu closed.
            click(viewRight);
            assertEquals(View.GONE, viewRight.getVisibility());
        }
    }

    /** 新品推荐, 软件指南 and 企业简介 open WebActivity with that title and the URL the server answers. */
    @Test
    public void menuPagesOpenWebActivity() throws Exception {
        MainActivity main = launchMain();
        // views, titles and paths are parallel arrays matched by index.
        int[] views = {R.id.viewNewProduct, R.id.viewSoftGuide, R.id.viewIntro};
        String[] titles = {"新品推荐", "软件指南", "企业简介"};
        String[] paths = {"Article/news", "Article/soft", "Article/company"};
        for (int i = 0; i < 3; i++) {
            click(main.findViewById(views[i]));
            Intent intent = nextStarted();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            // The url extra must equal the url of the matching Article answer.
            assertEquals(api(paths[i]).get("url").getAsString(), intent.getStringExtra("url"));
        }
    }

    /** 历史清单 and APP指南 open their screens; 联系 closes the open menu and switches to the contact tab. */
    @Test
    public void menuOpensHistoryGuideAndContactTab() {
        MainActivity main = launchMain();
        click(main.findViewById(R.id.viewHistory));
        assertEquals(HistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main.findViewById(R.id.viewAppGuide));
        assertEquals(AppGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The menu is opened before tapping 联系 so that the test can see it close.
        click(tab(main, 0).getView().findViewById(R.id.imageMenu));
        click(main.findViewById(R.id.viewLink));
        FragmentTabHost tabHost = main.findViewById(R.id.tabHost);
        assertEquals(3, tabHost.getCurrentTab());
        assertEquals(View.GONE, main.findViewById(R.id.viewRight).getVisibility());
    }

    /** The 联系 tab loads the contact page from Article/link; its menu button opens the menu. */
    @Test
    public void linkTabLoadsTheContactPage() throws Exception {
        MainActivity main = launchMain();
        Fragment link = tab(main, 3);
        WebView webView = link.getView().findViewById(R.id.webView);
        String url = api("Article/link").get("url").getAsString();
        // Waits until the WebView's last loaded URL is the one Article/link answers.
        waitUntil(() -> url.equals(shadowOf(webView).getLastLoadedUrl()));
        click(link.getView().findViewById(R.id.imageMenu));
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewRight).getVisibility());
    }

    /** Switches MainActivity to tab i and returns the fragment it shows. */
    private static Fragment tab(MainActivity main, int i) {
        FragmentTabHost tabHost = main.findViewById(R.id.tabHost);
        tabHost.setCurrentTab(i);
        // Idles so the tab change commits its fragment before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
    }
}
