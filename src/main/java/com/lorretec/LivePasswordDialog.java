/*
 * Full-screen dialog that reads a group password and checks it against the live-play activity's
 * state, reached through the listener. Submit compares the trimmed text with the chosen group's
 * password or with a value combined from the group keys. On a match it unlocks the group,
 * otherwise it shows a toast, and then it dismisses. Back restores the selected group's channel
 * list when the group list is showing. The listener must be set before either path runs.
 */
package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.LivePlayActivity$GroupPasswordListener;
import com.mygithub.TVPlayer5010_2.osdY2.R;

public class LivePasswordDialog extends FullscreenDialog {

    public OnPasswordDialogListener listener = null;
    public final EditText passwordInput;

    public LivePasswordDialog(@NonNull final Context context) {
        super(context);
        // The context must be an Activity, or this cast throws.
        setOwnerActivity((Activity) context);

        setContentView(R.layout.dialog_live_password);
        passwordInput = (EditText) findViewById(R.id.input);
        findViewById(R.id.inputSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = passwordInput.getText().toString().trim();
                // Blank or whitespace-only input is ignored and the dialog stays open.
                if (!inputText.isEmpty()) {
                    // The listener must be a LivePlayActivity$GroupPasswordListener. Its val$index
                    // and val$group pick the group being unlocked.
                    LivePlayActivity$GroupPasswordListener oo = (LivePlayActivity$GroupPasswordListener) listener;
                    oo.this$0.inputPassword = inputText;
                    // The first two entries of getGroupKeys() feed GroupPasswordHelper.combine, so
                    // that array needs at least two elements.
                    if (inputText.equals(oo.this$0.channelGroups.get(oo.val$index).getGroupPassword()) || GroupPasswordHelper.combine(oo.this$0.getGroupKeys()[0], oo.this$0.getGroupKeys()[1]).equals(inputText)) {
                        oo.this$0.unlockedGroups.add(oo.val$index);
                        oo.this$0.unlockGroup(oo.val$index, oo.val$group);
                    } else {
                        Toast.makeText(App.getAppContext(), "密码错误", Toast.LENGTH_SHORT).show();
                    }

                    if (oo.this$0.groupListView.getVisibility() == View.VISIBLE)
                        oo.this$0.handler.postDelayed(oo.this$0.hideRunnable, 0);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LivePlayActivity$GroupPasswordListener oo = (LivePlayActivity$GroupPasswordListener) listener;
        if (oo.this$0.groupListView.getVisibility() == View.VISIBLE) {
            // Refills the channel list with the channels of the group currently selected in the
            // group adapter.
            int selectedIndex = oo.this$0.channelGroupAdapter.selectedIndex;
            oo.this$0.channelAdapter.setChannels(oo.this$0.getChannel(selectedIndex));
        }
        dismiss();
    }

    public interface OnPasswordDialogListener {
    }

    public void setOnListener(OnPasswordDialogListener listener) {
        this.listener = listener;
    }
}
