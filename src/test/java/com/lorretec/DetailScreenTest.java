/*
 * Robolectric tests of DetailActivity against a local TestServer serving one site's detail reply:
 * video 5, named Sea, with line L1 holding two episodes and line L2 holding three. Each test opens
 * the page with the extras home would pass, then waits until vodInfo is loaded or a toast appears.
 * It then clicks through the line list, the episode list, the sort button and the collect button.
 * Finally it checks the rows shown, the chosen play URL and the collect database.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J05 and J09's collect button: the detail page of a video of a JSON list-API site on 127.0.0.1, opened as home opens it. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {
    TestServer server;
    DetailActivity detail;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // release comes before parseJson so that the site list holds only this test's site, keyed
        // site, whose api points at the server.
        SourceConfig.release();
        SourceConfig.get().parseJson("", "{\"sites\":[{\"key\":\"site\",\"type\":1,\"api\":\"" + server.url("/api") + "\"}]}");
        // The map key is the exact path and query the page requests for id 5. Lines split on $$$,
        // episodes on #, and name and URL on $.
        server.bodies.put("/api?ac=detail&ids=5", "{\"list\":[{\"vod_id\":\"5\",\"vod_name\":\"Sea\",\"vod_content\":\"<p>A sea story.</p>\","
                + "\"vod_play_from\":\"L1$$$L2\",\"vod_play_url\":\"E1$http://v/a1.mp4#E2$http://v/a2.mp4$$$E1$http://v/b1.mp4#E2$http://v/b2.mp4#E3$http://v/b3.mp4\"}]}");
    }

    // Opened as home opens it: the video's id and its site's key as extras.
    void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", "5").putExtra("sourceKey", "site");
        detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Either outcome ends the wait, so failedDetailRequestIsTold can use the same open.
        TestServer.waitFor(() -> detail.vodInfo != null || ShadowToast.getLatestToast() != null);
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewByPosition returns null for a row that is not laid out, so every row must be
            // on screen.
            texts.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    void click(RecyclerView list, int position) throws Exception {
        list.getLayoutManager().findViewByPosition(position).performClick();
        TestServer.waitFor(() -> true);
    }

    @Test
    public void linesEpisodesReverseAndPlay() throws Exception {
        open();
        assertEquals("Sea", detail.tvName.getText().toString());
        assertEquals("A sea story.", detail.tvDes.getText().toString());
        detail.tvDes.performClick();
        TestServer.waitFor(() -> true);
        TextView popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.contentText);
        assertEquals("A sea story.", popup.getText().toString());
        assertEquals(List.of("L1", "L2"), rows(detail.listView, R.id.tvSeriesFlag));
        // Choosing L2 shows its three episodes.
        click(detail.listView, 1);
        assertEquals(List.of("E1", "E2", "E3"), rows(detail.seriesView, R.id.tvSeries));
        detail.findViewById(R.id.tvSort).performClick();
        TestServer.waitFor(() -> true);
        assertEquals(List.of("E3", "E2", "E1"), rows(detail.seriesView, R.id.tvSeries));
        // After reversing, row 0 is E3, so playing it picks b3.
        click(detail.seriesView, 0);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://v/b3.mp4", App.getInstance().vodInfo.getPlayUrl());

        // once played, its history row opens the detail page on the line and episode played
        Robolectric.buildActivity(PlayActivity.class, play).setup().pause().stop().destroy();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        HistoryTest.row(history, 0).performClick();
        detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> detail.vodInfo != null);
        // The reopened page shows the line in its own order, E1 first, yet keeps L2 and the b3
        // episode.
        assertEquals(List.of("E1", "E2", "E3"), rows(detail.seriesView, R.id.tvSeries));
        assertEquals("L2", detail.vodInfo.playFlag);
        assertEquals("http://v/b3.mp4", detail.vodInfo.getPlayUrl());
    }

    // The first line is chosen on opening; another line keeps the chosen episode's index; reversing keeps the chosen episode.
    @Test
    public void chosenEpisodeStaysThroughLineAndOrder() throws Exception {
        open();
        assertEquals(List.of("E1", "E2"), rows(detail.seriesView, R.id.tvSeries));
        // E2 is chosen on L1 at index 1, and moving to L2 keeps index 1, which gives b2.
        click(detail.seriesView, 1);
        click(detail.listView, 1);
        assertEquals("http://v/b2.mp4", detail.vodInfo.getPlayUrl());
        // Then E1 at index 0 is chosen. Reversing L2's three episodes moves it to row 2, so
        // playIndex becomes 2 while the URL stays b1, and row 2 shows the chosen color.
        click(detail.seriesView, 0);
        detail.findViewById(R.id.tvSort).performClick();
        TestServer.waitFor(() -> true);
        assertEquals(2, detail.vodInfo.playIndex);
        assertEquals("http://v/b1.mp4", detail.vodInfo.getPlayUrl());
        TextView chosen = detail.seriesView.getLayoutManager().findViewByPosition(2).findViewById(R.id.tvSeries);
        assertEquals(detail.getColor(R.color.color_02F8E1), chosen.getCurrentTextColor());
    }

    @Test
    public void failedDetailRequestIsTold() throws Exception {
        // With failing set, open returns on the error toast, and collecting must then store
        // nothing.
        server.failing = true;
        open();
        assertEquals(detail.getString(R.string.detail_error), ShadowToast.getTextOfLatestToast());
        detail.tvCollect.performClick();
        assertEquals(0, AppDatabase.getInstance().getCollectDao().getAll().size());
    }

    @Test
    public void collectThenUncollect() throws Exception {
        open();
        // Each click toggles. The first click stores a row found by site key and id and relabels
        // the button, and the second click removes that row.
        detail.tvCollect.performClick();
        assertEquals("Sea", AppDatabase.getInstance().getCollectDao().findByKey("site", "5").name);
        assertEquals(detail.getString(R.string.detail_uncollect), detail.tvCollect.getText().toString());
        detail.tvCollect.performClick();
        assertNull(AppDatabase.getInstance().getCollectDao().findByKey("site", "5"));
        assertEquals(detail.getString(R.string.detail_collect), detail.tvCollect.getText().toString());
    }
}
