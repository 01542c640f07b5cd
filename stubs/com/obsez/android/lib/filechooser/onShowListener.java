// Stand-in for onShowListener of the android-file-chooser library (com.obsez.android.lib.filechooser),
// the chooser dialog's show listener: only the members that the app's files use.
package com.obsez.android.lib.filechooser;

import java.lang.ref.WeakReference;

public class onShowListener {
    public WeakReference<ChooserDialog> _c;
}
