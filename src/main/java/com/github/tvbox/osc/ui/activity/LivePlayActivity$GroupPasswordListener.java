/*
 * Stores, for LivePasswordDialog's listener, the live screen and two indices passed in by
 * showPasswordDialog: val$index receives the group index and val$group the channel index.
 */
package com.github.tvbox.osc.ui.activity;

import com.lorretec.LivePasswordDialog;

/** What the password dialog of a locked group acts on: the live screen, the group and the channel to play once it opens. */
public final class LivePlayActivity$GroupPasswordListener implements LivePasswordDialog.OnPasswordDialogListener {
    public final LivePlayActivity this$0;
    public final int val$index;
    public final int val$group;

    public LivePlayActivity$GroupPasswordListener(LivePlayActivity activity, int index, int group) {
        this.this$0 = activity;
        this.val$index = index;
        this.val$group = group;
    }
}
