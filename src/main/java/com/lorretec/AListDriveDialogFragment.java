/*
 * Shows a dialog for adding or editing an AList web drive, made of a name plus url, initPath and
 * password stored together as a JSON string in configJson. The drive comes either from the
 * constructor or, when the system recreates the fragment, from the "id" argument looked up in
 * onCreate. onViewCreated then binds the four fields and prefills them from that drive. Confirm
 * validates, normalizes the path and either updates the existing row or adds a new drive, then
 * posts an EventBus message and dismisses.
 */
package com.lorretec;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import me.jessyan.autosize.utils.AutoSizeUtils;
import org.greenrobot.eventbus.EventBus;

public class AListDriveDialogFragment extends DialogFragment {
    /**
     * 需要编辑的网盘数据
     */
    public DriveData driveBean;
    /**
     * These fields are bound in onViewCreated and stay null until then, so the click handlers
     * depend on the view having been created first.
     */
    public EditText nameEditText;
    public EditText urlEditText;
    public EditText initPathEditText;
    public EditText passwordEditText;

    /** Used when the system recreates the dialog: the drive being edited is found again by the id in its arguments. */
    public AListDriveDialogFragment() {
    }

    /**
     * Besides keeping the drive, this stores its id in the arguments so onCreate can find it again
     * after recreation; a null drive sets no arguments, so the dialog opens empty and confirm adds
     * a new drive.
     */
    public AListDriveDialogFragment(DriveData driveBean) {
        if (driveBean != null) {
            this.driveBean = driveBean;
            Bundle args = new Bundle();
            args.putInt("id", driveBean.id);
            setArguments(args);
        }
    }

    /**
     * Copies json[key] into the field only when the key exists, so a missing key leaves the field
     * as it was; a non-primitive value makes getAsString throw, which the caller's catch absorbs.
     */
    public final void fillField(EditText editText, JsonObject json, String key) {
        if (json.has(key)) {
            editText.setText(json.get(key).getAsString());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied here, before the dialog is built, so that it takes effect.
        setStyle(STYLE_NORMAL, R.style.CustomDialogStyle);
        // The drive field is null while arguments exist only after recreation; every stored drive
        // is scanned with no break, so with duplicate ids the last match wins, and with no match
        // driveBean stays null and confirm adds a new drive.
        if (driveBean == null && getArguments() != null) {
            for (DriveData drive : AppDatabase.getInstance().getDriveDao().getAll()) {
                if (drive.id == getArguments().getInt("id")) {
                    driveBean = drive;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_alistdrive, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog window exists, so its width can be set here; 600 goes through
        // AutoSizeUtils.mm2px so the width scales with the screen.
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = AutoSizeUtils.mm2px(getContext(), 600);
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameEditText = view.findViewById(R.id.etName);
        urlEditText = view.findViewById(R.id.etUrl);
        initPathEditText = view.findViewById(R.id.etInitPath);
        passwordEditText = view.findViewById(R.id.etPassword);
        // The name is set before parsing, so a configJson that fails to parse still shows the name
        // but leaves url, path and password empty.
        if (driveBean != null) {
            nameEditText.setText(driveBean.name);
            try {
                JsonObject json = JsonParser.parseString(driveBean.configJson).getAsJsonObject();
                fillField(urlEditText, json, "url");
                fillField(initPathEditText, json, "initPath");
                fillField(passwordEditText, json, "password");
            } catch (Exception e) {}
        }
        view.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEditText.getText().toString();
                String url = urlEditText.getText().toString();
                String initPath = initPathEditText.getText().toString();
                String password = passwordEditText.getText().toString();
                // The name is checked before the url; each failure shows a toast and returns,
                // leaving the dialog open with its input intact.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), "请赋予一个空间名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!url.endsWith("/")) {
                    url = url + "" + "";
                }
                JsonObject json = new JsonObject();
                json.addProperty("url", url);
                // Exactly one leading and one trailing slash are stripped: "/movies/" becomes
                // "movies", "/" becomes "" (the second check then sees length 0), and "//a//"
                // becomes "/a/".
                if (initPath.length() > 0 && initPath.startsWith("/")) {
                    initPath = initPath.substring(1);
                }
                if (initPath.length() > 0 && initPath.endsWith("/")) {
                    initPath = initPath.substring(0, initPath.length() - 1);
                }
                json.addProperty("initPath", initPath);
                json.addProperty("password", password);
                // Editing rewrites the name and configJson of the same row, keeping its id, while
                // a new entry is created through DriveManager as type ALISTWEB from the JSON
                // object.
                if (driveBean != null) {
                    driveBean.name = name;
                    driveBean.configJson = json.toString();
                    AppDatabase.getInstance().getDriveDao().update(driveBean);
                } else {
                    DriveManager.addDrive(name, DriveData.DriveType.ALISTWEB, json);
                }
                // Runs only after the write, on both branches: posts EventMessage code 16 on the
                // default EventBus, then closes the dialog.
                EventBus.getDefault().post(new EventMessage(16));
                AListDriveDialogFragment.this.dismiss();
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without writing to the database or posting any event.
                AListDriveDialogFragment.this.dismiss();
            }
        });
    }
}
