/*
 * Handles a click by asking the owning adapter to reload when its load state status equals 3. In
 * any other status the click has no effect.
 */
package com.lorretec;

import android.view.View;

import java.util.Objects;

public class ViewClickListener implements View.OnClickListener {
    public final BaseQuickAdapter owner;

    public ViewClickListener(BaseQuickAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BaseQuickAdapter adapter = owner;
        if (adapter.loadState.status == 3) {
            adapter.reload();
        }
        Objects.requireNonNull(owner);
    }
}
