/*
 * On click, reads the first clipboard item's text and trims it. It then opens the detail screen
 * with that text as the id and "push_agent" as the source key.
 */
package com.lorretec;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.PushActivity;

public class PasteToDetailClickListener implements View.OnClickListener {
    public final PushActivity activity;

    public PasteToDetailClickListener(PushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Each check guards a missing or empty primary clip; if any fails, the click does
            // nothing.
            if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip() != null
                    && clipboard.getPrimaryClip().getItemCount() > 0) {
                // getText() can be null for a non-text item; the exception from toString() is
                // swallowed by the catch below, so nothing opens.
                String id = clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim();
                BaseActivity base = activity;
                Context context = base.mContext;
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("sourceKey", "push_agent");
                // With CLEAR_TOP, an existing DetailActivity in the task is reused and the
                // activities above it are closed, instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        } catch (Throwable ignored) {
        }
    }
}
