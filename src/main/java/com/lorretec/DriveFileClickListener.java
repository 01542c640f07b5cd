/*
 * Handles focus and clicks on the drive browser's list. Focus changes clear or set each item's
 * isSelected flag. A click either deletes a drive record in delete mode, or picks a file loader
 * from the item's drive type, then opens folders through loadFolder, starts playback for media
 * files or navigates up. For an ALISTWEB file with no stored fileUrl it posts a JSON request to
 * the server's api/public/path endpoint, and the result reaches a PlayUrlCallback that posts work
 * to the activity's handler. The activity's fileLoader is shared state: it is created on the first
 * qualifying click, and later clicks update its rootFile and currentFolder.
 */
package com.lorretec;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.google.gson.JsonObject;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class DriveFileClickListener implements TvRecyclerView.OnItemListener {
    public final DriveActivity activity;

    public DriveFileClickListener(DriveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        // Negative positions are skipped, so data.get is never called with an index below zero.
        if (position >= 0) {
            DriveFolderFile file = activity.adapter.data.get(position);
            // Clears the flag on this item; onItemSelected sets it on the item that gains focus.
            file.isSelected = false;
        }
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        if (position >= 0) {
            DriveFolderFile file = activity.adapter.data.get(position);
            file.isSelected = true;
        }
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // In delete mode the position indexes activity.drives, not the adapter's data; the click
        // removes that drive's database row, posts an EventMessage with code 16 and opens nothing.
        if (activity.deleteMode) {
            int driveId = activity.drives.get(position).getDriveData().getId();
            AppDatabase.getInstance().getDriveDao().delete(driveId);
            EventBus.getDefault().post(new EventMessage(16));
            return;
        }

        activity.optionsPanel.setVisibility(View.GONE);
        activity.statusView.setVisibility(View.GONE);

        DriveFolderFile clickedFile = activity.adapter.getItem(position);
        // An item counts as an entry when it has a parent other than itself or has a name; an item
        // with a null parentFolder and a null name falls through to navigateUp.
        if ((clickedFile != clickedFile.parentFolder && clickedFile.parentFolder != null) || clickedFile.name != null) {
            if (activity.fileLoader == null) {
                if (clickedFile.getDriveType() == DriveData.DriveType.LOCAL) {
                    activity.fileLoader = new LocalFileLoader();
                } else if (clickedFile.getDriveType() == DriveData.DriveType.WEBDAV) {
                    activity.fileLoader = new WebDavFileLoader();
                } else if (clickedFile.getDriveType() == DriveData.DriveType.ALISTWEB) {
                    activity.fileLoader = new AListFileLoader();
                }
                // The clicked item becomes the root. A folder is loaded at once and the method
                // returns, so the URL check below runs only when a loader already existed or the
                // first click was on a file.
                activity.fileLoader.rootFile = clickedFile;
                if (!clickedFile.isFile) {
                    activity.loadFolder();
                    return;
                }
            }

            // If the clicked item carries a config whose non-empty url differs from the root's,
            // the root switches to it; for example, with root url "a" and clicked url "b",
            // rootFile becomes the clicked item.
            JsonObject currentRootConf = clickedFile.getConfig();
            JsonObject cachedRootConf = activity.fileLoader.rootFile.getConfig();
            if (currentRootConf != null) {
                String clickedUrl = currentRootConf.get("url").getAsString();
                String rootUrl = cachedRootConf.get("url").getAsString();

                if (!TextUtils.isEmpty(clickedUrl) && !TextUtils.equals(clickedUrl, rootUrl)) {
                    activity.fileLoader.rootFile = clickedFile;
                }
            }

            // A folder becomes the loader's currentFolder before loadFolder runs, so the load
            // reads the new folder.
            if (!clickedFile.isFile) {
                activity.fileLoader.currentFolder = clickedFile;
                activity.loadFolder();
            } else if (DriveTypes.isMediaType(clickedFile.fileType)) {
                DriveFolderFile root = activity.fileLoader.rootFile;
                if (root.getDriveType() == DriveData.DriveType.LOCAL) {
                    // The local play path is the root name, then the item's accessing path, then
                    // the file name.
                    DriveActivity.playFile(activity, root.name + clickedFile.getAccessingPathStr() + clickedFile.name, clickedFile);
                } else if (root.getDriveType() == DriveData.DriveType.WEBDAV) {
                    JsonObject rootConf = root.getConfig();
                    String path = clickedFile.getAccessingPathStr() + clickedFile.name;
                    // The WebDAV play URL is the root config's url followed by the accessing path
                    // and the file name.
                    DriveActivity.playFile(activity, rootConf.get("url").getAsString() + path, clickedFile);
                } else {
                    if (root.getDriveType() == DriveData.DriveType.ALISTWEB) {
                        AListFileLoader alistWeb = (AListFileLoader) activity.fileLoader;
                        // The loading indicator shown here is hidden again in onFailure.
                        activity.showLoading();
                        DriveCallback.PlayUrlCallback callback = new DriveCallback.PlayUrlCallback(this) {
                            @Override
                            public void onSuccess(String playUrl) {
                                // Success posts a DriveOpenRunnable to the activity's handler, so
                                // opening goes through that handler even when onSuccess is called
                                // directly below.
                                activity.handler.post(new DriveOpenRunnable(this, playUrl, clickedFile));
                            }

                            @Override
                            public void onFailure(String error) {
                                activity.hideLoading();
                                activity.handler.post(new ToastTask(this, error));
                            }
                        };
                        String fileUrl = clickedFile.fileUrl;
                        // A stored fileUrl skips the network request and goes straight to
                        // onSuccess.
                        if (fileUrl != null && !fileUrl.isEmpty()) {
                            callback.onSuccess(clickedFile.fileUrl);
                        } else {
                            // Ask the server's path api for the file's play url
                            JsonObject rootConf = alistWeb.rootFile.getConfig();
                            String path = clickedFile.getAccessingPathStr() + clickedFile.name;
                            String baseUrl = rootConf.get("url").getAsString();
                            try {
                                // The request body carries the file path, the root config's
                                // password, page 1 and a page size of 30.
                                JSONObject body = new JSONObject();
                                body.put("path", path);
                                body.put("password", alistWeb.rootFile.getConfig().get("password").getAsString());
                                body.put("page_num", 1);
                                body.put("page_size", 30);
                                String apiUrl = baseUrl + "api/public/path";
                                JsonPostRequest request = (JsonPostRequest) new JsonPostRequest<>(apiUrl).tag("drive");
                                // Keying the cache on URL plus path caches each file separately; a
                                // cached answer is reused for 600000 ms, which is ten minutes.
                                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey(request.getUrl() + body.get("path"))
                                        .cacheTime(600000L);
                                request.upJson(body);
                                alistWeb.applyHeaders(request, baseUrl);
                                // DriveFileUrlCallback receives the loader, the play callback and
                                // the clicked file to finish the lookup.
                                request.execute(new DriveFileUrlCallback(alistWeb, callback, clickedFile));
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onFailure("\u4e0d\u80fd\u83b7\u53d6\u8be5\u89c6\u9891\u5730\u5740");
                            }
                        }
                    }
                }
            } else {
                // Files that are not folders and fail isMediaType only get a short toast.
                Toast.makeText(activity, "Media Unsupported", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.navigateUp();
        }
    }
}
