// Stand-in for ChooserDialog of the android-file-chooser library (com.obsez.android.lib.filechooser),
// which no registry serves: only the members that the app's files use.
package com.obsez.android.lib.filechooser;

import android.content.Context;
import android.widget.Button;
import android.widget.ListView;

public class ChooserDialog {
    public static final int CHOOSE_MODE_NORMAL = 0;

    public Context _context;
    public int _chooseMode = CHOOSE_MODE_NORMAL;
    public boolean _enableDpad;
    public Button _neutralBtn;
    public ListView _list;
}
