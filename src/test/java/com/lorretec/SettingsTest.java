/*
 * Opens the settings page from a freshly built HomeActivity before each test, then clicks rows by
 * view id and answers the dialogs they show. Each test checks both the value stored in
 * CacheSettings and the text the page shows for it. click and answer idle the main looper after
 * acting, and pick waits for the row to be laid out, so dialog results and label updates are in
 * place before the asserts. The reset and password tests also check that home starts itself again.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** J19 and J15: the settings page opened from home saves what the user picks; a cancel keeps the setting. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    HomeActivity home;

    @Before
    public void openSettings() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The settings page is inside home, so its rows are found through home's views.
        click(R.id.tvSetting);
    }

    void click(int id) {
        // The idle after the click runs the work the click posts, such as showing a dialog.
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Picks a row of the select dialog that is showing. */
    static void pick(int row) throws Exception {
        // Waits until the row exists in the dialog's list, then clicks its name view.
        SourceConfigTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.list), row, R.id.tvName);
    }

    /**
     * The button constant picks positive or negative on the latest dialog, which has to be an
     * AlertDialog.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsChosenOnThePageAreSaved() throws Exception {
        // Picking row 2 of the column choices stores 3 and shows "3列"; the dialog closes itself
        // after the pick.
        click(R.id.llGridCount);
        pick(2);
        assertEquals(3, CacheSettings.getInt("HOME_CELLS_COUNT", 0));
        assertEquals("3列", text(R.id.tvGridCount));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(R.id.llPageSize);
        // Row 1 stores a value that getSizeOrDefault turns into 50.
        pick(1);
        assertEquals(50, PageSizeOptions.getSizeOrDefault(CacheSettings.getInt("page_size", 0)));
        assertEquals("50", text(R.id.tvPageSize));

        // The home mode row has no dialog: one click stores 1 and updates the label.
        click(R.id.llHomeMode);
        assertEquals(1, CacheSettings.getInt("home_activity", 0));
        assertEquals("首选直播", text(R.id.tvHomeMode));

        // The default of true passed to getBoolean means that reading false proves row 0 wrote the
        // setting.
        click(R.id.llLab);
        pick(0);
        assertFalse(CacheSettings.getBoolean("exo_ads_forbid", true));

        // The HTTP client, built by the app's first request, fills the DoH choices.
        assertNotNull(HttpConfig.Holder.instance.okHttpClient);
        // The DoH choice is stored as its index, here 1, and the label shows the server name at
        // that index.
        click(R.id.llDns);
        pick(1);
        assertEquals(1, CacheSettings.getInt("doh_url", 0));
        assertEquals(DohConfig.dohServers.get(1), text(R.id.tvDns));
        assertNotNull(DohConfig.dnsOverHttps);

        click(R.id.llApi);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ApiHistoryDialog);
    }

    @Test
    public void bufferTimeIsSaved() throws Exception {
        click(R.id.llBufferTime);
        // Row 3 stores 120000 ms, shown as "2分".
        pick(3);
        assertEquals(120000, CacheSettings.getInt("EXO_MAX_BUFFER_TIME", 0));
        assertEquals("2分", text(R.id.tvBufferTime));
    }

    @Test
    public void clearCacheEmptiesTheCacheTable() {
        // Seeds a cache row so its removal can be seen.
        KeyValueStore.InstanceHolder.INSTANCE.replace(new CacheEntity<>("k", 1L, "", "v"));
        click(R.id.llClearCache);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(KeyValueStore.InstanceHolder.INSTANCE.getByKey("k"));
    }

    @Test
    public void resetEmptiesSettingsCacheAndHistoryKeepsTrialTimeAndRestartsHome() {
        // Seeds a setting, the dataPath long, a cache row and a play record, so the reset has
        // something to empty in each store.
        CacheSettings.put("api_url", "http://127.0.0.1/a.json");
        CacheSettings.putLong(HomeActivity.dataPath, 5000L);
        KeyValueStore.InstanceHolder.INSTANCE.replace(new CacheEntity<>("k", 1L, "", "v"));
        VodRecord record = new VodRecord();
        record.sourceKey = "site";
        record.vodId = "1";
        AppDatabase.getInstance().getDao().insert(record);
        // Drops intents recorded so far, so the next one read is the restart that the reset
        // causes.
        shadowOf(home).clearNextStartedActivities();

        click(R.id.llReset);
        answer(DialogInterface.BUTTON_POSITIVE);
        // After the reset, dataPath is the only key left in the preferences.
        assertEquals(Collections.singleton(HomeActivity.dataPath), CacheSettings.prefs().getAll().keySet());
        assertNull(KeyValueStore.InstanceHolder.INSTANCE.getByKey("k"));
        assertTrue(AppDatabase.getInstance().getDao().findRecent(10).isEmpty());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordIsSavedAndHomeRestarts() {
        click(R.id.llPassword);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("1234");
        dialog.findViewById(R.id.inputSubmit).performClick();
        assertEquals("1234", CacheSettings.getString("app_password"));
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // The default of true means false here was set on the restart intent.
        assertFalse(restart.getBooleanExtra("JAR_INIT_OK", true));
    }

    @Test
    public void aboutShowsCreditsAndLongPressSetsTheFlag() {
        click(R.id.llAbout);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about instanceof AboutDialog);
        assertTrue(((TextView) about.findViewById(R.id.title1)).getText().toString().contains("更新日志"));
        // A long press on the same row, not the dialog, sets the flag.
        home.findViewById(R.id.llAbout).performLongClick();
        assertTrue(PreferenceHelper.INSTANCE.value);
    }

    @Test
    public void cancelLeavesSettingsUnchanged() throws Exception {
        // Each dialog is turned down, by its negative button or by cancel, and afterwards nothing
        // has changed.
        KeyValueStore.InstanceHolder.INSTANCE.replace(new CacheEntity<>("k", 1L, "", "v"));
        CacheSettings.put("api_url", "http://127.0.0.1/a.json");
        click(R.id.llClearCache);
        answer(DialogInterface.BUTTON_NEGATIVE);
        click(R.id.llReset);
        answer(DialogInterface.BUTTON_NEGATIVE);
        click(R.id.llGridCount);
        ShadowDialog.getLatestDialog().cancel();
        assertNotNull(KeyValueStore.InstanceHolder.INSTANCE.getByKey("k"));
        assertEquals("http://127.0.0.1/a.json", CacheSettings.getString("api_url"));
        // A default of 2 here passes whether the key is missing or still holds 2, and the label
        // agrees with "2列".
        assertEquals(2, CacheSettings.getInt("HOME_CELLS_COUNT", 2));
        assertEquals("2列", text(R.id.tvGridCount));
    }
}
