// Stand-in for UiUtil of the android-file-chooser library (com.obsez.android.lib.filechooser),
// which no registry serves: only the members that the app's files use.
package com.obsez.android.lib.filechooser.internals;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiUtil {
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
