/*
 * Checks that the address link in the live-source dialog starts H5Activity for the current live
 * source, that the page loads that source's address in its web view, and that the close button
 * finishes the page.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.LiveSourceBean;
import com.github.tvbox.osc.ui.activity.H5Activity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-app browser (J21). */
@RunWith(RobolectricTestRunner.class)
public class H5PageTest {

    @Test
    public void linkOfLiveSourceDialogOpensAndClosesWebPage() {
        LiveSourceBean current = new LiveSourceBean();
        current.setSourceUrl("http://live.test/list.txt");
        // Stored before the dialog is built, because the address the page is later expected to
        // load is this source's URL.
        CacheSettings.put("live_source_url_current", current);
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        new LiveSourceDialog(owner).findViewById(R.id.tvAddress).performClick();
        // The start is read from the application's shadow, not from owner's.
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("http://live.test/list.txt", shadowOf(page.webView).getLastLoadedUrl());
        page.findViewById(R.id.ivClose).performClick();
        assertTrue(page.isFinishing());
    }
}
