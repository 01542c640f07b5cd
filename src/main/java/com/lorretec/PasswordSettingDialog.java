/*
 * Shows the saved password for editing; submitting trims it and saves it, even when empty, then
 * closes the dialog before the restart action runs.
 */
package com.lorretec;

import android.content.Context;
import android.widget.EditText;

import com.mygithub.TVPlayer5010_2.osdY2.R;

/** Sets the app password (app_password); once it is saved, home starts again. */
public class PasswordSettingDialog extends FullscreenDialog {
    public final Context context;

    public PasswordSettingDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_password);
        EditText input = findViewById(R.id.input);
        // An empty field when no password is saved.
        input.setText(CacheSettings.getString("app_password", ""));
        findViewById(R.id.inputSubmit).setOnClickListener(v -> {
            CacheSettings.put("app_password", input.getText().toString().trim());
            dismiss();
            new RestartHomeAction(this).invoke();
        });
    }
}
