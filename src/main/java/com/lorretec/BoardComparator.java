/*
 * Orders map entries by the leading digit of their string keys; entries whose keys share that
 * digit compare equal.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.activity.SearchActivity;

import java.util.Comparator;
import java.util.Map;

public class BoardComparator implements Comparator {

    public BoardComparator(SearchActivity activity) {
    }

    @Override
    public int compare(Object object, Object object2) {
        Map.Entry entry1 = (Map.Entry) object;
        Map.Entry entry2 = (Map.Entry) object2;
        // Sorts by the key's first character read as a digit, so "3a" comes before "7b". Empty or
        // non-digit keys throw.
        int i1 = Integer.parseInt(((String) entry1.getKey()).substring(0, 1));
        int i2 = Integer.parseInt(((String) entry2.getKey()).substring(0, 1));
        // Gives only the sign: 3 against 7 gives -4, and so -1.
        return Integer.compare(i1 - i2, 0);
    }
}
