/*
 * A dialog built from dialog_webdav with five text fields. The constructor fills them from the
 * given drive's JSON settings. Confirm calls save, which checks the fields, builds a fresh JSON
 * object, writes it to the existing row or as a new WEBDAV drive, posts an EventMessage and closes
 * the dialog. Cancel only dismisses.
 */
package com.lorretec;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a WebDAV drive, or edits the one it is given: name, URL, start path, user name and password.
 * The URL is kept without a trailing "/" and the start path with a leading one, as the WebDAV
 * loader joins them.
 */
public class DriveDataDialog extends Dialog {
    public final DriveData driveBean;
    public final EditText nameEditText;
    public final EditText urlEditText;
    public final EditText initPathEditText;
    public final EditText usernameEditText;
    public final EditText passwordEditText;

    public DriveDataDialog(Context context, DriveData driveBean) {
        super(context, R.style.CustomDialogStyleDim);
        this.driveBean = driveBean;
        setContentView(R.layout.dialog_webdav);
        nameEditText = findViewById(R.id.etName);
        urlEditText = findViewById(R.id.etUrl);
        initPathEditText = findViewById(R.id.etInitPath);
        usernameEditText = findViewById(R.id.etUsername);
        passwordEditText = findViewById(R.id.etPassword);
        if (driveBean != null) {
            nameEditText.setText(driveBean.name);
            // configJson must hold a JSON object; getAsJsonObject throws otherwise.
            JsonObject json = JsonParser.parseString(driveBean.configJson).getAsJsonObject();
            EditText[] fields = {urlEditText, initPathEditText, usernameEditText, passwordEditText};
            String[] keys = {"url", "initPath", "username", "password"};
            for (int i = 0; i < keys.length; i++) {
                // A key missing from the settings leaves its field empty.
                if (json.has(keys[i])) {
                    fields[i].setText(json.get(keys[i]).getAsString());
                }
            }
        }
        findViewById(R.id.btnConfirm).setOnClickListener(v -> save());
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }

    public void save() {
        String name = nameEditText.getText().toString();
        String url = urlEditText.getText().toString();
        String initPath = initPathEditText.getText().toString();
        // Name and URL are required; if either is missing, a toast is shown and the dialog stays
        // open.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), R.string.drive_name_url_needed, Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("url", url.endsWith("/") ? url.substring(0, url.length() - 1) : url);
        // Example: "movies/" becomes "/movies/" and then "/movies"; an empty path stays empty, and
        // "/" ends up empty.
        if (initPath.length() > 0 && !initPath.startsWith("/")) {
            initPath = "/" + initPath;
        }
        json.addProperty("initPath", initPath.endsWith("/") ? initPath.substring(0, initPath.length() - 1) : initPath);
        // Both credentials are saved only when a user name is typed, so a password entered alone
        // is dropped.
        if (usernameEditText.length() > 0) {
            json.addProperty("username", usernameEditText.getText().toString());
            json.addProperty("password", passwordEditText.getText().toString());
        }
        // Editing updates the same row and keeps its id; adding goes through DriveManager.
        if (driveBean != null) {
            driveBean.name = name;
            driveBean.configJson = json.toString();
            AppDatabase.getInstance().getDriveDao().update(driveBean);
        } else {
            DriveManager.addDrive(name, DriveData.DriveType.WEBDAV, json);
        }
        // Posted after either write, before the dialog is dismissed.
        EventBus.getDefault().post(new EventMessage(16));
        dismiss();
    }
}
