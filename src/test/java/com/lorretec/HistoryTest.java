/*
 * Drives the history and favourites screens end to end. A local HTTP server serves one generated
 * WebM clip for every path. play() opens PlayActivity on a one-episode video pointing at that
 * server, which leaves a history row behind. The tests then read the list through HistoryActivity
 * or CollectActivity, click rows, and check which rows remain in AppDatabase. Each test gets a
 * fresh server on a free port.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** History (J08) and favourites (J09): videos played in the player, and favourites as the detail page saves them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Started in serve and stopped in stop; play builds its episode URLs from this server's port.
     */
    HttpServer server;

    @Before
    public void serve() throws Exception {
        // Built once per test and sent whole for every path, so the file name in an episode URL
        // only tells the videos apart.
        byte[] video = PlayerEngineTest.webm(320, 240, 60000);
        // Port 0 lets the system pick a free port, which play reads back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A positive length makes the server send a fixed Content-Length instead of a chunked
            // body.
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Plays a video's first episode on the player screen as the detail page opens it, to the position, then leaves. */
    void play(String id, int position) throws Exception {
        // The video has one flag with one episode, and playFlag names that same flag, so the
        // player's episode list is the single one put here.
        VodInfo info = new VodInfo();
        info.id = id;
        info.name = "Film " + id;
        info.sourceKey = "site";
        info.seriesFlags.add(new VodInfo.VodSeriesFlag("线路1"));
        info.seriesMap.put("线路1", Collections.singletonList(new VodInfo.VodSeries("第1集",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/" + id + ".webm")));
        info.playFlag = "线路1";
        // PlayActivity is built without extras, so the video it plays comes from this field.
        App.getInstance().vodInfo = info;
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).setup();
        PlayActivity activity = controller.get();
        PlayerScreenTest.waitFor(() -> activity.videoView.isPlaying());
        // A position of 0 skips seeking; otherwise the wait confirms the seek took effect before
        // the player is left.
        if (position > 0) {
            activity.videoView.seekTo(position);
            PlayerScreenTest.waitFor(() -> activity.videoView.getCurrentPosition() >= position);
        }
        // The list later shows the position reached here, for example a at 20000 ms as 00:20.
        controller.pause().stop().destroy();
    }

    /**
     * Gives one label per item: the name plus the play note for history items, the name alone for
     * favourites; any other item type fails the cast.
     */
    static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter.data) names.add(item instanceof VodInfo ? ((VodInfo) item).name + " " + ((VodInfo) item).playNote : ((CollectItem) item).name);
        return names;
    }

    /**
     * The row at position must already be laid out, since findViewHolderForAdapterPosition returns
     * null for a row that isn't.
     */
    static View row(BaseActivity activity, int position) {
        TvRecyclerView grid = activity.findViewById(R.id.mGridView);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the next started intent off the queue, so each call checks exactly one start.
     */
    static void opensDetail(BaseActivity activity, String id) {
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
        assertEquals("site", detail.getStringExtra("sourceKey"));
    }

    @Test
    public void playedVideosListOpenDeleteAndClear() throws Exception {
        // Played in the order a, b, c, so c is the newest and is listed first.
        play("a", 20000);
        play("b", 5000);
        play("c", 0);
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity history = controller.get();
        assertEquals(List.of("Film c 第1集 00:00", "Film b 第1集 00:05", "Film a 第1集 00:20"), names(history.historyAdapter));
        // Row 1 is b, the middle entry.
        row(history, 1).performClick();
        opensDetail(history, "b");
        // after a restart (the progress store in memory is gone) a resumes at 20 s; back on the list it comes first
        controller.pause().stop();
        // The record is rewritten before a plays again, so the playerConfig set below is what the
        // player loads for a.
        VodRecord record = AppDatabase.getInstance().getDao().findByKey("site", "a");
        record.playerConfig = "{\"pl\":3,\"pr\":0,\"sp\":1.0,\"st\":0,\"et\":0}"; // the Aliyun stand-in seeks in this file
        AppDatabase.getInstance().getDao().insert(record);
        CacheMemoryUtils.getInstance().clear();
        play("a", 0);
        // Restarting the list screen reloads it, with a's new update time now the latest.
        controller.restart().resume();
        TestServer.waitFor(() -> true);
        // Playing a from 0 still leaves it at 20000 or more, which shows it resumed from the saved
        // position.
        assertTrue(AppDatabase.getInstance().getDao().findByKey("site", "a").position >= 20000);
        assertEquals(List.of("Film a 第1集 00:20", "Film c 第1集 00:00", "Film b 第1集 00:05"), names(history.historyAdapter));

        // Turns delete mode on, so the click on row 1 (now c) removes c instead of opening it.
        history.findViewById(R.id.tvDelete).performClick();
        row(history, 1).performClick();
        // Removal finishes asynchronously, so the count is awaited before the row is checked.
        TestServer.waitFor(() -> AppDatabase.getInstance().getDao().getCount() == 2);
        assertNull(AppDatabase.getInstance().getDao().findByKey("site", "c"));
        assertEquals(2, history.historyAdapter.data.size());

        // Clear only asks for confirmation at first: the count is still 2 until the positive
        // button is pressed.
        history.findViewById(R.id.tvClear).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, AppDatabase.getInstance().getDao().getCount());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> AppDatabase.getInstance().getDao().getCount() == 0);
        assertEquals(0, AppDatabase.getInstance().getDao().getCount());
        // The toast has its own view, so its text is read from the message TextView inside it.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("删除成功~", toast.getText().toString());
        assertEquals(0, history.historyAdapter.getItemCount());
    }

    @Test
    public void collectedVideoListsOpensAndDeletesInDeleteMode() throws Exception {
        // updateTime is the character code, so b (98) is newer than a (97).
        for (String id : new String[] {"a", "b"}) {
            CollectItem item = new CollectItem();
            item.sourceKey = "site";
            item.vodId = id;
            item.name = "Film " + id;
            item.updateTime = id.charAt(0);
            AppDatabase.getInstance().getCollectDao().insert(item);
        }
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // Newest first: b, then a.
        assertEquals(List.of("Film b", "Film a"), names(collect.collectAdapter));
        row(collect, 0).performClick();
        opensDetail(collect, "b");
        // UP at the grid's top edge goes to the delete button, which turns delete mode on
        row(collect, 1).requestFocus();
        collect.findViewById(R.id.mGridView).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(collect.topFocusView.isFocused());
        collect.topFocusView.performClick();
        // In delete mode, clicking a removes it from both the list and the table instead of
        // opening the detail page.
        row(collect, 1).performClick();
        assertEquals(List.of("Film b"), names(collect.collectAdapter));
        assertEquals(1, AppDatabase.getInstance().getCollectDao().getAll().size());
        assertNull(AppDatabase.getInstance().getCollectDao().findByKey("site", "a"));
    }

    @Test
    public void historyKeepsLastHundredVideos() throws Exception {
        VodRecordDao dao = AppDatabase.getInstance().getDao();
        // Fills the history to exactly LIMIT rows with times 0 to LIMIT-1, so old0 is the oldest.
        for (int i = 0; i < VodRecord.LIMIT; i++) {
            VodRecord record = new VodRecord();
            record.sourceKey = "site";
            record.vodId = "old" + i;
            record.updateTime = i;
            dao.insert(record);
        }
        // One more played video goes over the limit, and the oldest row is dropped to keep the
        // count at LIMIT.
        play("new", 0);
        assertEquals(VodRecord.LIMIT, dao.getCount());
        assertNull(dao.findByKey("site", "old0"));
        assertEquals("new", dao.findRecent(1).get(0).vodId);
    }

    @Test
    public void deletingMissingRecordDeletesNothing() {
        // Only a is stored; the task is asked to delete b under the same source key.
        VodRecord record = new VodRecord();
        record.sourceKey = "site";
        record.vodId = "a";
        AppDatabase.getInstance().getDao().insert(record);
        VodInfo missing = new VodInfo();
        missing.id = "b";
        // execute returns the number of rows removed, which is 0 here, and the stored row stays.
        assertEquals(0, (int) new VodRecordDeleteTask("site", missing).execute());
        assertEquals(1, AppDatabase.getInstance().getDao().getCount());
    }
}
