/*
 * Turns a search keyword into its separate words.
 */
package com.lorretec;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a search keyword into the words that fast search also looks for.
 */
public final class KeywordSplitter {

    /** The keyword's words, split on white space; "a  b " gives [a, b]. */
    public static List<String> splitWords(String keyword) {
        List<String> words = new ArrayList<>();
        // Trimming first stops leading blanks from giving an empty first word, and the isEmpty
        // check drops the single "" that an all-blank keyword splits into, so "   " yields an
        // empty list.
        for (String word : keyword.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }
}
