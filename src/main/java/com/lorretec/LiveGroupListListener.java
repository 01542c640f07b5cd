/*
 * Handles focus and clicks in the live channel-group list: focus opens a group at once, and a
 * click matters only for password-protected groups.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class LiveGroupListListener implements TvRecyclerView.OnItemListener {
    public final LivePlayActivity activity;

    public LiveGroupListListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        // Focus alone switches the channel group; -1 is passed through as the third argument.
        activity.selectChannelGroup(position, true, -1);
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // A click acts only on protected groups, asking for the password. Unprotected groups were
        // already selected on focus.
        if (activity.isPasswordRequired(position)) {
            // The group's position is handed on with -1, like the -1 passed on focus.
            activity.showPasswordDialog(position, -1);
        }
    }
}
