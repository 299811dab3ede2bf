package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelin.zhongou.activity.MainActivity;
import com.callelin.zhongou.activity.WelcomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;
import zjb.com.baselibrary.constant.Constant;

/**
 * Stand-in for the Android device that hosts the app: starts the stub API server on loopback, launches
 * the app from WelcomeActivity under Robolectric through its real Application, waits until
 * MainActivity's 选型 tab shows the server's categories, prints the texts on the screen and writes
 * target/start-screen.png. Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        Constant.HOST = "http://127.0.0.1:" + server.getPort() + "/";
        try {
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            Intent main = null;
            for (int i = 0; i < 200 && main == null; i++) {
                idle();
                main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (main == null) throw new IllegalStateException("MainActivity did not start");
            Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            View root = activity.getWindow().getDecorView();
            TabLayout tabs = null;
            for (int i = 0; i < 200 && (tabs == null || tabs.getTabCount() == 0); i++) {
                idle();
                tabs = root.findViewById(com.callelin.zhongou.R.id.tablayout);
            }
            idle();
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            System.out.println("== the home screen's texts ==\n" + texts);
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Unlike a device, whose main thread runs its queued messages by itself, here main-looper
     * messages run only when this idles the looper. The 25 ms sleep gives work on other threads
     * time to post its results first, and each wait loop above allows at most 200 such rounds.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
