/*
 * Robolectric checks of WebActivity's title, loaded url, back handling and the event it posts on
 * leaving, and of NewProductActivity's back; the test instance itself subscribes to EventBus and
 * records each posted key in posted.
 */
package com.callelin.zhongou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.callelin.zhongou.activity.NewProductActivity;
import com.callelin.zhongou.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import zjb.com.baselibrary.eventbus.EventBusMsg;

public class WebTest extends AppTestBase {
    /**
     * Keys of EventBusMsg posts in arrival order, filled by onEvent once this test is registered.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusMsg msg) {
        posted.add(msg.key);
    }

    /** Title and page show; back goes back in the page, else closes; leaving a type-1 page posts commitList. */
    @Test
    public void webActivityShowsThePageAndGoesBack() throws Exception {
        String url = api("Article/company").get("url").getAsString();
        // Type 1 is the case expected to post commitList on leaving.
        Intent intent = new Intent().putExtra("title", "企业简介").putExtra("url", url).putExtra("type", 1);
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebActivity web = controller.get();
        assertEquals("企业简介", ((TextView) web.findViewById(R.id.textViewTitle)).getText().toString());
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webView));
        assertEquals(url, page.getLastLoadedUrl());
        // With history, back must call goBack once and keep the activity open.
        page.setCanGoBack(true);
        click(web.findViewById(R.id.imageBack));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // Without history the same click finishes the activity.
        page.setCanGoBack(false);
        click(web.findViewById(R.id.imageBack));
        assertTrue(web.isFinishing());
        // Registered only now, so posted holds just what is posted during pause, stop and destroy,
        // and its first key must be commitList.
        EventBus.getDefault().register(this);
        controller.pause().stop().destroy();
        assertEquals("commitList", posted.get(0));
    }

    /** NewProductActivity opens and its back closes it. */
    @Test
    public void newProductBackCloses() {
        NewProductActivity activity = open(NewProductActivity.class, new Intent());
        click(activity.findViewById(R.id.imageBack));
        assertTrue(activity.isFinishing());
    }
}
