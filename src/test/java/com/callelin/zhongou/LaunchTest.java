/*
 * Starts WelcomeActivity against the test server and checks where it goes. On success it caches a
 * device id and starts MainActivity with the category bean and the first category's id; on a
 * refusal, or with no server, it toasts and starts nothing. Each test builds the activity with
 * Robolectric and reads the started Intent through nextStarted. One test serves a fixed JSON body
 * from its own HttpServer to shape the answer.
 */
package com.callelin.zhongou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.callelin.zhongou.activity.MainActivity;
import com.callelin.zhongou.activity.WelcomeActivity;
import com.callelin.zhongou.bean.PosterProduct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.utils.ACacheX;

import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    /** The company name shows, a device id is cached, and MainActivity opens with the first category. */
    @Test
    public void launchOpensMainWithTheFirstCategory() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The Intent WelcomeActivity started must target MainActivity.
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        String company = api("Index/index").getAsJsonObject("data").get("company").getAsString();
        assertEquals(company, ((TextView) welcome.findViewById(R.id.textName)).getText().toString());
        PosterProduct bean = (PosterProduct) intent.getSerializableExtra("bean");
        // The id extra must equal the first category's id in the serialized bean; the default of
        // -1 makes a missing extra fail the assertion.
        assertEquals(bean.getList().get(0).getId(), intent.getIntExtra("id", -1));
        assertNotNull(ACacheX.getAsString(welcome, "DEVICE_ID_X", "DEVICE_ID_X"));
    }

    /** Launch refusals: a refusal toasts the server's info, no server toasts 请求失败, and the screen stays. */
    @Test
    public void refusalAndNoServerToastAndStay() throws Exception {
        // Appending a path segment to the host makes Index/index answer status 0 with an info
        // message, which api reads before WelcomeActivity is built against the same host.
        Constant.HOST += "nowhere/";
        assertEquals(0, api("Index/index").get("status").getAsInt());
        String info = api("Index/index").get("info").getAsString();
        WelcomeActivity refused = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitForToast(info);
        // With the server stopped no answer arrives, so the expected toast is 请求失败 rather than a
        // server message.
        server.stop();
        WelcomeActivity offline = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitForToast("请求失败");
        // Neither launch finishes its activity or starts another one.
        assertFalse(refused.isFinishing() || offline.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The next launch keeps the cached device id instead of asking Index/start again. */
    @Test
    public void nextLaunchKeepsTheCachedDeviceId() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        nextStarted();
        // The id cached by the first launch.
        String did = ACacheX.getAsString(RuntimeEnvironment.getApplication(), "DEVICE_ID_X", "DEVICE_ID_X");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        nextStarted();
        // The second launch must leave the same id in the cache.
        assertEquals(did, ACacheX.getAsString(RuntimeEnvironment.getApplication(), "DEVICE_ID_X", "DEVICE_ID_X"));
    }

    /** Filters but no categories in the answer still open MainActivity, with no "id" (it falls back). */
    @Test
    public void noCategoriesStillOpensMain() throws Exception {
        // One sort entry but an empty list of categories; the handler below answers every path
        // with this same body.
        byte[] body = ("{\"status\":1,\"info\":\"\",\"data\":{\"company\":\"c\"},\"did\":\"d\",\"list\":[],"
                + "\"sort\":[{\"id\":1,\"name\":\"n\",\"pic\":\"\",\"value\":\"\"}],\"num\":0}").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back into Constant.HOST.
        HttpServer canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        canned.createContext("/", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        canned.start();
        Constant.HOST = "http://127.0.0.1:" + canned.getAddress().getPort() + "/";
        try {
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            // With no first category there is no id to put, so the Intent lacks the extra.
            assertFalse(nextStarted().hasExtra("id"));
        } finally {
            // Stopped in finally so that a failed assertion still frees the port.
            canned.stop(0);
        }
    }
}
