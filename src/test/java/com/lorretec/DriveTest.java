package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** J18 drives: a local folder, a WebDAV server and an AList server on 127.0.0.1, one folder tree on each. */
@RunWith(RobolectricTestRunner.class)
public class DriveTest {
    /** Each folder's entries, a folder's name ending in "/"; times in seconds. */
    static final Map<String, List<String>> TREE = new LinkedHashMap<>();
    /**
     * Modification times in seconds, keyed by entry name. Names absent here get time 0 in the
     * local folder and the AList reply, and no getlastmodified in the WebDAV reply.
     */
    static final Map<String, Long> TIMES = new LinkedHashMap<>();

    static {
        // The root key is the empty string, which matches what trim makes of / or of an empty
        // path.
        TREE.put("", Arrays.asList("movies/", "nourl/"));
        TREE.put("movies", Arrays.asList("b.mp4", "deep/", "a.mkv"));
        TREE.put("movies/deep", Arrays.asList("v.mp4"));
        TREE.put("nourl", Arrays.asList("x.mp4", "gone.mp4", "down.mp4"));
        TIMES.put("b.mp4", 1000L);
        TIMES.put("deep/", 2000L);
        TIMES.put("a.mkv", 3000L);
    }

    HttpServer server;
    String base;
    ActivityController<DriveActivity> controller;
    DriveActivity activity;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OS pick a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dav", this::webDav);
        server.createContext("/alist/api/public/path", this::aList);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        controller = Robolectric.buildActivity(DriveActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    static String date(String pattern, String name) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Seconds are scaled to milliseconds and formatted in GMT with a US locale, so day and
        // month names are English; for example, 1000 gives Thu, 01 Jan 1970 00:16:40 GMT.
        return format.format(new Date(TIMES.getOrDefault(name, 0L) * 1000));
    }

    static String trim(String path) {
        // Strips all leading and trailing slashes, so /movies/deep/ becomes movies/deep and /
        // becomes empty.
        return path.replaceAll("^/+|/+$", "");
    }

    void webDav(HttpExchange exchange) throws IOException {
        // substring(4) drops the /dav prefix that the context was registered on.
        String dir = trim(exchange.getRequestURI().getPath().substring(4));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\">");
        List<String> names = new ArrayList<>(TREE.get(dir));
        // The folder itself is listed first, under its own href and with the collection type, as a
        // depth-1 PROPFIND reply includes the requested collection.
        names.add(0, "/");
        for (String name : names) {
            String href = name.equals("/") ? "/dav/" + dir + "/" : "/dav/" + (dir.isEmpty() ? "" : dir + "/") + name;
            // replace collapses the doubled slash that the root's own href gets, so /dav// becomes
            // /dav/.
            xml.append("<d:response><d:href>").append(href.replace("//", "/")).append("</d:href><d:propstat><d:prop><d:resourcetype>")
                    .append(name.endsWith("/") ? "<d:collection/>" : "").append("</d:resourcetype>")
                    // An entry without a time has no getlastmodified.
                    .append(TIMES.containsKey(name) ? "<d:getlastmodified>" + date("EEE, dd MMM yyyy HH:mm:ss 'GMT'", name) + "</d:getlastmodified>" : "")
                    .append("</d:prop></d:propstat></d:response>");
        }
        // 207 is the WebDAV Multi-Status code.
        reply(exchange, 207, xml.append("</d:multistatus>").toString());
    }

    /** A folder lists its entries without URLs; a file answers with its URL, except in "nourl", where "gone.mp4" answers an error code and "down.mp4" an error status. */
    void aList(HttpExchange exchange) throws IOException {
        // The AList request carries the path as JSON in the body, not in the URL.
        String path = trim(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("path").getAsString());
        if (path.endsWith("gone.mp4") || path.endsWith("down.mp4")) {
            reply(exchange, path.endsWith("gone.mp4") ? 200 : 500, "{\"code\":404,\"message\":\"object not found\"}");
            return;
        }
        JsonArray files = new JsonArray();
        // A path that is not a folder in TREE answers a one-entry list named after its last
        // segment; for example, movies/deep/v.mp4 gives v.mp4.
        for (String name : TREE.getOrDefault(path, Arrays.asList(path.substring(path.lastIndexOf('/') + 1)))) {
            JsonObject file = new JsonObject();
            file.addProperty("name", trim(name));
            // In these replies, type 1 marks an entry whose name ends in / and 3 marks any other
            // entry.
            file.addProperty("type", name.endsWith("/") ? 1 : 3);
            file.addProperty("updated_at", date("yyyy-MM-dd'T'HH:mm:ss'Z'", name));
            // Only a file lookup outside nourl gets a url, under /d/ on this server. The test
            // compares only the player's URL string.
            if (!TREE.containsKey(path) && !path.startsWith("nourl")) {
                file.addProperty("url", base + "/d/" + path);
            }
            files.add(file);
        }
        reply(exchange, 200, "{\"code\":200,\"data\":{\"files\":" + files + "}}");
    }

    static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The exact byte length is sent, so the response has a fixed length and is not chunked.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static File makeLocalFolder() throws IOException {
        // The root is named media, and addDrives finds it by that name in the folder chooser.
        File root = new File(Environment.getExternalStorageDirectory(), "media");
        for (Map.Entry<String, List<String>> dir : TREE.entrySet()) {
            for (String name : dir.getValue()) {
                // Folder names keep their trailing slash, which File drops, so mkdirs makes the
                // folder. Files are created empty.
                File file = new File(new File(root, dir.getKey()), name);
                if (name.endsWith("/")) {
                    file.mkdirs();
                } else {
                    file.createNewFile();
                }
                // Names without an entry in TIMES get 0, the epoch.
                file.setLastModified(TIMES.getOrDefault(name, 0L) * 1000);
            }
        }
        return root;
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        for (DriveFolderFile file : activity.adapter.data) {
            // A null name is the up entry, shown as .. in the expected lists.
            names.add(file.name == null ? ".." : file.name);
        }
        return names;
    }

    static View row(RecyclerView list, String name) {
        // Only attached children are searched, so a row that is off screen gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the row of that name once it shows, then waits until the list shows what is expected. */
    void click(String name, String... expected) throws Exception {
        RecyclerView list = activity.findViewById(R.id.mGridView);
        TestServer.waitFor(() -> row(list, name) != null);
        row(list, name).performClick();
        // The assert repeats the wait's check, so a wait that timed out still fails with both
        // lists shown.
        TestServer.waitFor(() -> names().equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), names());
    }

    void fill(View form, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
        // Confirm is clicked after all fields are set, and the looper is idled so the save and the
        // list refresh run.
        form.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the player screen the drive opened (nothing played before in this app); answers its title and URL. */
    String played() {
        shadowOf(Looper.getMainLooper()).idle();
        // The drive's started intent is replayed into a real PlayActivity so its title and its
        // fragment's URL can be read, then the activity is torn down.
        ActivityController<PlayActivity> player = Robolectric.buildActivity(PlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        String played = player.get().controller.title.getText() + " " + player.get().fragment.url;
        player.pause().stop().destroy();
        return played;
    }

    /** Adds the local folder through the folder chooser, then the WebDAV and the AList drive through their forms. */
    void addDrives(File local) {
        activity.findViewById(R.id.btnAddLocal).performClick();
        ListView list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        for (int i = 0; i < list.getCount(); i++) {
            // The chooser lists entries by plain name, so media is matched against the item text.
            if (local.getName().equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                break;
            }
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnAddWebDav).performClick();
        fill(ShadowDialog.getLatestDialog().findViewById(R.id.etName).getRootView(),
                new int[]{R.id.etName, R.id.etUrl, R.id.etInitPath}, "dav", base, "dav");
        activity.findViewById(R.id.btnAddAList).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The AList form is a dialog fragment added with an empty tag and looked up by that tag.
        fill(((AListDriveDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).requireView(),
                new int[]{R.id.etName, R.id.etUrl, R.id.etInitPath, R.id.etPassword}, "alist", base + "/alist/", "/", "pw");
    }

    @Test
    public void drivesAreAddedBrowsedSortedPlayedAndDeleted() throws Exception {
        File local = makeLocalFolder();
        addDrives(local);
        assertEquals(Arrays.asList(local.getAbsolutePath(), "dav", "alist"), names());

        // Name, descending (storage_drive_sort 1).
        activity.findViewById(R.id.btnSort).performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        TestServer.waitFor(() -> options.getChildCount() > 1);
        options.getChildAt(1).findViewById(R.id.tvName).performClick();
        // The browse expectations below follow this order: nourl before movies, and deep before
        // b.mp4 before a.mkv.
        assertEquals(1, CacheSettings.getInt("storage_drive_sort", 0));

        // The URL played on each drive: the local path, the WebDAV href on this server, and the
        // AList /d/ url.
        String[] urls = {local.getAbsolutePath() + "/movies/deep/v.mp4", base + "/dav/movies/deep/v.mp4", base + "/d/movies/deep/v.mp4"};
        String[] drives = {local.getAbsolutePath(), "dav", "alist"};
        for (int i = 0; i < 3; i++) {
            click(drives[i], "..", "nourl", "movies");
            click("movies", "..", "deep", "b.mp4", "a.mkv");
            click("deep", "..", "v.mp4");
            // A file click leaves the list as it was and starts the player.
            click("v.mp4", "..", "v.mp4");
            TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // The played string is the file name, a fixed label and the drive's URL, as played
            // joins them.
            assertEquals("v.mp4 播放 " + urls[i], played());
            click("..", "..", "deep", "b.mp4", "a.mkv");
            click("..", "..", "nourl", "movies");
            // Going up from a drive's root returns to the drive list, ready for the next drive.
            click("..", drives);
        }

        activity.findViewById(R.id.btnDelete).performClick();
        // After btnDelete, clicking dav removes that drive from the list.
        click("dav", local.getAbsolutePath(), "alist");
    }

    @Test
    public void aLocalFolderIsAddedOnceAFailedDriveLeavesTheListAndAnAListReplyWithoutUrlPlaysNothing() throws Exception {
        File local = makeLocalFolder();
        addDrives(local);
        // Choosing the same path again must be refused with a toast and leave three drives in the
        // database.
        new DriveFolderChooser(activity).onChoosePath(local.getAbsolutePath(), local);
        assertEquals("此文件夹之前已被添加到空间列表！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, AppDatabase.getInstance().getDriveDao().getAll().size());

        // A drive whose start folder fails leaves the screen on the drives; the next drive opens as itself.
        activity.findViewById(R.id.btnAddWebDav).performClick();
        // The start path none has no TREE entry, so the WebDAV handler cannot build a listing and
        // the drive cannot open.
        fill(ShadowDialog.getLatestDialog().findViewById(R.id.etName).getRootView(),
                new int[]{R.id.etName, R.id.etUrl, R.id.etInitPath}, "bad", base, "none");
        click("bad", local.getAbsolutePath(), "dav", "alist", "bad");
        TestServer.waitFor(() -> "无法访问该WebDAV地址".equals(ShadowToast.getTextOfLatestToast()));
        // A failed open leaves no fileLoader, so the next drive clicked starts from its own root.
        assertNull(activity.fileLoader);

        click("alist", "..", "movies", "nourl");
        click("nourl", "..", "down.mp4", "gone.mp4", "x.mp4");
        RecyclerView list = activity.findViewById(R.id.mGridView);
        // x.mp4 has no url, gone.mp4 gets code 404 under HTTP 200, and down.mp4 gets HTTP 500.
        // Each must show the toast and hide the loading view.
        for (String name : new String[]{"x.mp4", "gone.mp4", "down.mp4"}) {
            // Resetting first makes each wait see this click's toast, not the previous one.
            ShadowToast.reset();
            row(list, name).performClick();
            TestServer.waitFor(() -> "不能获取该视频地址".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(name, "不能获取该视频地址", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.loadingView.getVisibility());
        }
        // None of the three may have started the player.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void filesSortByNameOrTimeEitherWayWithTheUpEntryFirst() {
        DriveLoader loader = new LocalFileLoader();
        DriveFolderFile up = new DriveFolderFile(null, null, false, null, null);
        List<DriveFolderFile> files = new ArrayList<>();
        for (String name : TREE.get("movies")) {
            files.add(new DriveFolderFile(null, name, true, null, TIMES.get(name)));
        }
        // The up entry is placed in the middle, so each sort must move it to the front.
        files.add(1, up);
        // Orders for each sortType: 0 is name ascending, 1 is name descending, 2 is time ascending
        // (1000, 2000, 3000), and 3 is time descending.
        String[][] orders = {{"a.mkv", "b.mp4", "deep/"}, {"deep/", "b.mp4", "a.mkv"}, {"b.mp4", "deep/", "a.mkv"}, {"a.mkv", "deep/", "b.mp4"}};
        for (int sortType = 0; sortType < 4; sortType++) {
            loader.sortType = sortType;
            loader.sortFiles(files);
            assertEquals(up, files.get(0));
            for (int i = 0; i < 3; i++) {
                assertEquals(orders[sortType][i], files.get(i + 1).name);
            }
        }
    }

    /** The AList form opened to edit a drive comes back with a recreated screen and still saves that drive. */
    @Test
    public void anAListFormEditingADriveSurvivesARecreatedScreen() throws Exception {
        JsonObject json = new JsonObject();
        json.addProperty("url", base + "/alist/");
        // The drive is stored directly with only a url, then loadDrives shows it.
        DriveManager.addDrive("alist", DriveData.DriveType.ALISTWEB, json);
        activity.loadDrives();
        RecyclerView list = activity.findViewById(R.id.mGridView);
        TestServer.waitFor(() -> row(list, "alist") != null);
        row(list, "alist").findViewById(R.id.btnEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity, so the form must come back from the fragment manager
        // with its fields intact.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        View form = ((AListDriveDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).requireView();
        assertEquals(base + "/alist/", ((EditText) form.findViewById(R.id.etUrl)).getText().toString());
        fill(form, new int[]{R.id.etName}, "renamed");
        // Saving the edited form replaces the drive instead of adding a second one.
        assertEquals(Arrays.asList("renamed"), names());
    }
}
