package com.callelin.zhongou;

import static org.junit.Assert.assertEquals;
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

import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.utils.ACacheX;

import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    /** J1: the company name shows, a device id is cached, and MainActivity opens with the first category. */
    @Test
    public void launchOpensMainWithTheFirstCategory() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        String company = api("Index/index").getAsJsonObject("data").get("company").getAsString();
        assertEquals(company, ((TextView) welcome.findViewById(R.id.textName)).getText().toString());
        PosterProduct bean = (PosterProduct) intent.getSerializableExtra("bean");
        assertEquals(bean.getList().get(0).getId(), intent.getIntExtra("id", -1));
        assertNotNull(ACacheX.getAsString(welcome, "DEVICE_ID_X", "DEVICE_ID_X"));
    }
}
