/*
 * A Robolectric test of what App start leaves behind: Utils holds the App, a notification channel
 * named after the package exists, and SessionRegistry records an end time for NotificationStartup.
 * It then starts HomeActivity and checks that ActivityTracker sees it on top. Next it answers
 * every PermissionHelper fragment with a storage grant. After the main looper drains, the tracker
 * must hold a new HomeActivity and not the first one.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.base.NotificationStartup;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.lorretec.ActivityTracker;
import com.lorretec.PermissionHelper;
import com.lorretec.SessionRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J00: the app's start runs its startups through the startup framework, asks for storage and tracks its activities. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void appStartRunsItsStartups() {
        App app = ApplicationProvider.getApplicationContext();
        assertSame(app, Utils.getApp());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(app.getPackageName()));
        // An endTime above zero shows that this startup finished, not merely that it was
        // registered.
        assertTrue(SessionRegistry.registry.get(NotificationStartup.class.getName()).endTime > 0);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertSame(home, ActivityTracker.INSTANCE.getTopActivity());

        // home asks for storage at start; a grant relaunches it, and the tracker keeps only the live one
        for (Fragment asking : home.getFragmentManager().getFragments()) {
            if (asking instanceof PermissionHelper) {
                asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
            }
        }
        // Queued main-thread work runs only when the looper is idled, so the tracker is checked
        // after this.
        ShadowLooper.idleMainLooper();
        assertFalse(ActivityTracker.INSTANCE.activities.contains(home));
        assertTrue(ActivityTracker.INSTANCE.getTopActivity() instanceof HomeActivity);
    }
}
