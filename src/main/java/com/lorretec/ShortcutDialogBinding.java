/*
 * Groups the views of the skip-time dialog so code reaches them by field. The opening time and the
 * ending time each have a value label, minus and plus views, and an editable unit field; the title
 * and the root layout complete the set.
 */
package com.lorretec;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The views of layout play_shortcut_dialog, the skip-time dialog. */
public final class ShortcutDialogBinding {
    public final FrameLayout root;
    public final TextView endingTime;
    public final TextView endingTimeMinus;
    public final TextView endingTimePlus;
    public final EditText endingTimeUnit;
    public final TextView openingTime;
    public final TextView openingTimeMinus;
    public final TextView openingTimePlus;
    public final EditText openingTimeUnit;
    public final TextView title;

    /**
     * Only stores the references it is given; it looks up and checks no views, so the caller must
     * pass the right ones in this order.
     */
    public ShortcutDialogBinding(FrameLayout root, TextView endingTime, TextView endingTimeMinus, TextView endingTimePlus,
            EditText endingTimeUnit, TextView openingTime, TextView openingTimeMinus, TextView openingTimePlus,
            EditText openingTimeUnit, TextView title) {
        this.root = root;
        this.endingTime = endingTime;
        this.endingTimeMinus = endingTimeMinus;
        this.endingTimePlus = endingTimePlus;
        this.endingTimeUnit = endingTimeUnit;
        this.openingTime = openingTime;
        this.openingTimeMinus = openingTimeMinus;
        this.openingTimePlus = openingTimePlus;
        this.openingTimeUnit = openingTimeUnit;
        this.title = title;
    }
}
