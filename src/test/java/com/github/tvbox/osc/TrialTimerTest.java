/*
 * Robolectric tests of the app's trial timer, which runs on main-looper time. Each test registers
 * itself on the default EventBus to record posted Integer events, starts HomeActivity, then
 * advances the looper clock. Past thirty minutes the timer posts 27 and a WatermarkDrawable
 * background appears in the content view. A second test checks that time used before App.onCreate
 * runs again still counts. The After step unregisters both this test and App's trialTimer, so no
 * subscriber carries into the next test.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.lorretec.WatermarkConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** J25: the trial counts use time; once it is used up, event 27 is posted and the watermark covers the screen. */
@RunWith(RobolectricTestRunner.class)
public class TrialTimerTest {
    /**
     * EventBus fills this on the posting thread, and it is read only after the looper is idled.
     */
    public final List<Integer> posted = new ArrayList<>();
    ActivityController<HomeActivity> home;

    @Subscribe
    public void onEvent(Integer type) {
        posted.add(type);
    }

    @Before
    public void start() {
        EventBus.getDefault().register(this);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(((App) ApplicationProvider.getApplicationContext()).trialTimer);
        home.destroy();
    }

    @Test
    public void pastTheTrialTheWatermarkIsShown() {
        // 29 minutes is one short of the limit, so nothing may be posted or drawn yet; the next
        // minute crosses it.
        ShadowLooper.idleMainLooper(29, TimeUnit.MINUTES);
        assertFalse(posted.contains(27));
        assertFalse(hasWatermark(home.get()));
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertTrue(posted.contains(27));
        assertTrue(hasWatermark(home.get()));
    }

    @Test
    public void useTimeIsKeptAcrossARestart() {
        App app = ApplicationProvider.getApplicationContext();
        ShadowLooper.idleMainLooper(20, TimeUnit.MINUTES);
        // Stopping the old timer's task and subscription leaves only the timer built by the second
        // onCreate, so the 27 must come from kept time: 20 minutes before plus 10 after make 30.
        app.trialTimer.getHandler().removeCallbacks(app.trialTimer.getTimerTask());
        EventBus.getDefault().unregister(app.trialTimer);
        app.onCreate();
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertTrue(posted.contains(27));
    }

    /** Draws the watermark on its own thread, so that a draw that never ends fails the case (Robolectric ignores JUnit's timeout). */
    static Canvas drawWatermark(String text, int size) throws InterruptedException {
        WatermarkConfig.WatermarkDrawable drawable = WatermarkConfig.getInstance().new WatermarkDrawable();
        drawable.text = text;
        drawable.angle = -30;
        drawable.textSize = 18;
        drawable.setBounds(0, 0, size, size);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        Thread draw = new Thread(() -> drawable.draw(canvas));
        draw.setDaemon(true);
        draw.start();
        // join with a 10000 ms limit returns even if the draw hangs, and the daemon flag lets the
        // JVM exit with that thread still running.
        draw.join(10000);
        assertFalse(draw.isAlive());
        return canvas;
    }

    /** Under ten pixels and without text the draw ends; it leaves the canvas unrotated. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void watermarkDrawEndsAndLeavesTheCanvasUnrotated() throws Exception {
        drawWatermark("W", 5);
        drawWatermark("", 100);
        // Only the 100-pixel draw with text is checked for an identity matrix, so that draw must
        // undo any rotation it applies.
        assertTrue(drawWatermark("W", 100).getMatrix().isIdentity());
    }

    static boolean hasWatermark(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getBackground() instanceof WatermarkConfig.WatermarkDrawable) return true;
        }
        return false;
    }
}
