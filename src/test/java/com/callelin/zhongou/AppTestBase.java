/*
 * Gives Robolectric tests a running stub API server, with the app's host pointed at it, plus
 * helpers that drive the main looper until background work shows its results. Each test gets a
 * fresh server and a reset EventBus. waitUntil underlies most helpers by idling the looper and
 * polling a condition, while api() queries the server directly over HTTP, so tests can compare
 * screens with server data.
 */
package com.callelin.zhongou;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callelin.zhongou.activity.MainActivity;
import com.callelin.zhongou.activity.WelcomeActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import zjb.com.baselibrary.constant.Constant;

/**
 * Starts the stub API server on a free port for each test and points the app's base address at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Set fresh before each test and stopped after it, so no data carries over between tests.
     */
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        // The trailing slash matters, because api() appends paths such as Article/guide directly.
        Constant.HOST = "http://127.0.0.1:" + server.getPort() + "/";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The default EventBus is static and outlives the test; the next Application installs it anew.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Idles the main looper until the condition holds, failing after about five seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The limit comes from 250 rounds of a 20 ms sleep; the looper is idled before each check,
        // so callbacks posted by background threads get to run.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** Clicks the view and lets its work and the click debounce settle. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** The next activity the app started, waiting for it. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the intent is kept in an array
        // the lambda can assign to; a second call would see the next activity.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Launches the app from WelcomeActivity and opens the MainActivity it starts. */
    protected static MainActivity launchMain() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent intent = nextStarted();
        // WelcomeActivity must pass a "bean" extra. MainActivity is then built by hand, since
        // Robolectric does not start activities on its own.
        assertNotNull(intent.getSerializableExtra("bean"));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible before
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** No loading dialog shows: the last request has its answer. */
    protected static void settle() {
        // Also passes when no dialog was ever shown.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The row at position, scrolled into view and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition stays null until the row is laid out after the scroll,
        // so the wait makes the return non-null.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(EasyRecyclerView list, int position) {
        return row(list.getRecyclerView(), position);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String s(JsonElement object, String key) {
        // Throws when the key is absent, since get then returns null.
        return object.getAsJsonObject().get(key).getAsString();
    }

    /** Calls the stub server directly, as a check of what it now holds. */
    protected JsonObject api(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields alternate name and value; an odd count throws on the missing value.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(Constant.HOST + path).post(form.build()).build();
        // execute blocks, so the call runs on the test thread; try-with-resources closes the
        // response and its body.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
