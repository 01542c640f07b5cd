// Stand-in for ChooserDialog of the android-file-chooser library (com.obsez.android.lib.filechooser),
// which no registry serves: only the members that the app's files use. It picks a folder: a list of the
// current folder's sub-folders (with ".." to go up), and a button that chooses the current folder.
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ChooserDialog {
    public static final int CHOOSE_MODE_NORMAL = 0;

    public Context _context;
    public int _chooseMode = CHOOSE_MODE_NORMAL;
    public boolean _enableDpad;
    /**
     * Nothing here sets it, so it stays null; the library points it at its dialog's neutral
     * button.
     */
    public Button _neutralBtn;
    public ListView _list;
    private File _currentDir;
    private final List<File> _entries = new ArrayList<>();
    private Result _result;
    private CanNavigateTo _navigateTo;
    private CanNavigateUp _navigateUp;
    private Comparator<File> _comparator;
    private AlertDialog _dialog;

    public ChooserDialog(Context context) {
        _context = context;
    }

    public ChooserDialog withStartFile(String path) {
        _currentDir = new File(path);
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        _result = result;
        return this;
    }

    public ChooserDialog withNavigateTo(CanNavigateTo navigateTo) {
        _navigateTo = navigateTo;
        return this;
    }

    public ChooserDialog withNavigateUpTo(CanNavigateUp navigateUp) {
        _navigateUp = navigateUp;
        return this;
    }

    public ChooserDialog withFileComparator(Comparator<File> comparator) {
        _comparator = comparator;
        return this;
    }

    public ChooserDialog show() {
        _list = new ListView(_context);
        _list.setOnItemClickListener((parent, view, position, id) -> {
            File dir = _entries.get(position);
            if (_navigateTo == null || _navigateTo.canNavigate(dir)) {
                _currentDir = dir;
                refresh();
            }
        });
        _dialog = new AlertDialog.Builder(_context).setView(_list)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> _result.onChoosePath(_currentDir.getAbsolutePath(), _currentDir))
                .setNegativeButton(android.R.string.cancel, null).create();
        refresh();
        _dialog.show();
        return this;
    }

    /** Lists the current folder: ".." when its parent may be reached, then its sub-folders. */
    private void refresh() {
        _entries.clear();
        List<String> labels = new ArrayList<>();
        File parent = _currentDir.getParentFile();
        if (parent != null && (_navigateUp == null || _navigateUp.canUpTo(parent))) {
            _entries.add(parent);
            labels.add("..");
        }
        File[] dirs = _currentDir.listFiles(File::isDirectory);
        if (dirs != null) {
            if (_comparator != null) {
                Arrays.sort(dirs, _comparator);
            }
            for (File dir : dirs) {
                _entries.add(dir);
                labels.add(dir.getName());
            }
        }
        _list.setAdapter(new ArrayAdapter<>(_context, android.R.layout.simple_list_item_1, labels));
        _dialog.setTitle(_currentDir.getAbsolutePath());
    }

    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    public interface CanNavigateTo {
        boolean canNavigate(File file);
    }

    public interface CanNavigateUp {
        boolean canUpTo(File currentLevel);
    }
}
