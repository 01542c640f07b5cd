/*
 * Forwards a click in the player's extra functions popup to the popup's item action handler.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.ui.view.PlayerMoreFucPop;

public final class PlayerMoreFuncClickListener implements View.OnClickListener {
    public final PlayerMoreFucPop owner;

    public PlayerMoreFuncClickListener(final PlayerMoreFucPop popup) {
        this.owner = popup;
    }

    @Override
    public final void onClick(View view) {
        PlayerMoreFucPop popup = this.owner;
        ItemActionHandler listener = popup.onItemActionListener;
        // The handler is read at click time, so a handler set later still applies; if none is set,
        // the click is ignored.
        if (listener != null) {
            // This cast requires the listener to be attached only to TextView instances; any other
            // view throws ClassCastException.
            listener.invoke((TextView) view);
        }
    }
}
