/*
 * Adds only a constructor, so it behaves exactly as a FullscreenDialog on that context.
 */
package com.lorretec;

import android.content.Context;

/** The Crosswalk web engine's dialog that the lab settings open; the engine is a stand-in, so it shows an empty dialog. */
public class XWalkDialog extends FullscreenDialog {
    public XWalkDialog(Context context) {
        super(context);
    }
}
