/*
 * Finds a value list in the shared static regexMap by substring matching. The first key, in
 * HashMap iteration order, that occurs in the target string selects the list that is returned.
 */
package com.lorretec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class RegexMapUtil {
    public static final HashMap<String, List<String>> regexMap = new HashMap<>();

    public static final List<String> findRegexValues(String targetString) {
        Iterable<String> keys = regexMap.keySet();
        KotlinIntrinsics.checkNotNullExpressionValue(keys, "RegexMap.keys");
        Iterator<String> it = keys.iterator();
        String found = null;
        // First key contained in the target string wins
        while (it.hasNext()) {
            String key = it.next();
            // With a null target no key matches, so found stays null and the result is whatever is
            // stored under the null key, or null if there is none.
            if (targetString != null) {
                KotlinIntrinsics.checkNotNullExpressionValue(key, "it");
                // Case-sensitive match, since ignoreCase is false. When several keys match, the
                // one picked depends on hash order, not on key length.
                if (StringsKt.contains(targetString, key, false)) {
                    found = key;
                    break;
                }
            }
        }
        return regexMap.get(found);
    }
}
