/*
 * Lists the saved drives and browses an opened drive's folders in one list, switching between the
 * two through fileLoader: null shows the drives, non-null shows that loader's current folder.
 * Drives come from the database and reload whenever a type-16 event arrives. Folder contents come
 * back asynchronously from DriveLoader and are applied on the main thread. navigateUp walks the
 * parentFolder chain and drops back to the drives at the start folder. Adding, sorting and opening
 * entries are handed to the separate listener and dialog classes, which call back into the public
 * methods here.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.VodInfo;
import com.lorretec.AListDriveDialogFragment;
import com.lorretec.AppDatabase;
import com.lorretec.CacheSettings;
import com.lorretec.DriveCallback;
import com.lorretec.DriveData;
import com.lorretec.DriveDataDialog;
import com.lorretec.DriveFileClickListener;
import com.lorretec.DriveFolderChooser;
import com.lorretec.DriveAdapter;
import com.lorretec.DriveLoader;
import com.lorretec.EventMessage;
import com.lorretec.FileComparator;
import com.lorretec.FileSortConfig;
import com.lorretec.NavigateAllFilter;
import com.lorretec.ReadableFileFilter;
import com.lorretec.SortOptionClickListener;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The drives screen: the saved drives (local folders, WebDAV and AList); a click opens a drive and
 * browses its folders, in delete mode it deletes the drive. A video file opens in the player.
 */
public class DriveActivity extends BaseActivity {
    public static final String TAG = "DriveActivity";
    public Context context;
    /**
     * Bound to the main looper so loader callbacks, which may arrive on another thread, touch
     * views only on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DriveAdapter adapter = new DriveAdapter();
    /**
     * Kept even while a drive is open, so navigateUp can show the drives again without a database
     * read.
     */
    public List<DriveFolderFile> drives = new ArrayList<>();
    /** The open drive's loader; null while the drives are listed. */
    public DriveLoader fileLoader;
    /**
     * Only toggled here; the click listener reads it to choose between opening and deleting a
     * drive.
     */
    public boolean deleteMode;
    public int sortType;
    public View optionsPanel;
    public View statusView;
    public TextView pathView;
    public View loadingView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_drive;
    }

    @Override
    protected void init() {
        context = this;
        // Read once per screen; every loadFolder hands the current value to the loader, so a sort
        // change takes effect through refreshFileList.
        sortType = CacheSettings.getInt("storage_drive_sort", 0);
        optionsPanel = findViewById(R.id.optionsPanel);
        statusView = findViewById(R.id.tvStatus);
        pathView = findViewById(R.id.tvPath);
        loadingView = findViewById(R.id.loading);
        TvRecyclerView list = findViewById(R.id.mGridView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.setOnItemListener(new DriveFileClickListener(this));
        // Local drive: the chooser starts at external storage, and the folder picked is passed to
        // DriveFolderChooser.
        findViewById(R.id.btnAddLocal).setOnClickListener(v -> new ChooserDialog(this)
                .withStartFile(Environment.getExternalStorageDirectory().getAbsolutePath())
                .withNavigateTo(NavigateAllFilter.INSTANCE)
                .withNavigateUpTo(ReadableFileFilter.INSTANCE)
                .withFileComparator(new FileComparator(new FileSortConfig()))
                .withChosenListener(new DriveFolderChooser(this))
                .show());
        // A null argument to either dialog means a new drive, not an edit.
        findViewById(R.id.btnAddWebDav).setOnClickListener(v -> new DriveDataDialog(this, null).show());
        findViewById(R.id.btnAddAList).setOnClickListener(v -> new AListDriveDialogFragment(null).show(getSupportFragmentManager(), ""));
        findViewById(R.id.btnSort).setOnClickListener(new SortOptionClickListener(this));
        // Shows the status line only while delete mode is on; it is restored the same way when
        // navigateUp returns to the drives.
        findViewById(R.id.btnDelete).setOnClickListener(v -> {
            deleteMode = !deleteMode;
            statusView.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        });
        // Registered before the first load so a drive change during startup still triggers
        // loadDrives; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        loadDrives();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Event 16: a drive was added, changed or deleted. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.type == 16) {
            loadDrives();
        }
    }

    /** Lists the saved drives, unless a drive is open. */
    public void loadDrives() {
        // A fresh list each time, so the adapter never holds a list that is being rebuilt.
        drives = new ArrayList<>();
        for (DriveData drive : AppDatabase.getInstance().getDriveDao().getAll()) {
            drives.add(new DriveFolderFile(drive));
        }
        // With a drive open, only the in-memory list updates; the open folder stays on screen
        // until navigateUp shows the drives.
        if (fileLoader == null) {
            adapter.setNewData(drives);
        }
    }

    /** Shows the open drive's current folder, and its path above the list. */
    public void loadFolder() {
        showLoading();
        fileLoader.sortType = sortType;
        // The loader returns the folder's path at once, while the files arrive later through the
        // callback.
        String path = fileLoader.loadFolder(new DriveCallback() {
            @Override
            public void onLoaded(List<DriveFolderFile> files, boolean fromCache) {
                handler.post(() -> {
                    hideLoading();
                    adapter.setNewData(files);
                });
            }

            @Override
            public void onError(String message) {
                handler.post(() -> {
                    hideLoading();
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    // By the time this runs the drive may already be closed, so fileLoader is
                    // checked again; a failing subfolder just shows the message.
                    if (fileLoader != null && fileLoader.currentFolder.parentFolder == null) {
                        navigateUp(); // the drive's start folder failed: back to the drives
                    }
                });
            }
        });
        // Path label is the drive name followed by the returned path.
        pathView.setText(fileLoader.rootFile.name + path);
    }

    /** One folder up; from the drive's start folder, back to the drives. */
    public void navigateUp() {
        // Goes up while a parent exists; a null loader or folder falls through to the drives view.
        if (fileLoader != null && fileLoader.currentFolder != null && fileLoader.currentFolder.parentFolder != null) {
            fileLoader.currentFolder = fileLoader.currentFolder.parentFolder;
            loadFolder();
            return;
        }
        // Closing the drive; from now on loadDrives updates the adapter directly again.
        fileLoader = null;
        pathView.setText("");
        optionsPanel.setVisibility(View.VISIBLE);
        statusView.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        adapter.setNewData(drives);
    }

    /** The sort order changed: the open folder is shown in it. */
    public void refreshFileList() {
        if (fileLoader != null) {
            loadFolder();
        }
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /** Plays a drive's video under its name as one episode, shaped as a pushed address (site push_agent). */
    public static void playFile(DriveActivity activity, String url, DriveFolderFile file) {
        activity.hideLoading();
        Movie.Video video = new Movie.Video();
        // The play address doubles as the video's id.
        video.id = url;
        video.name = file.name;
        video.sourceKey = video.playFrom = "push_agent";
        video.playUrl = "播放$" + url;
        // A new VodInfo replaces any earlier one, and the intent carries no extras, so the video
        // to play is left in App's vodInfo.
        App.getInstance().vodInfo = new VodInfo();
        App.getInstance().vodInfo.setVideo(video);
        activity.startActivity(new Intent(activity, PlayActivity.class));
    }
}
