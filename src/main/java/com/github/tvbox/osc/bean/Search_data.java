/*
 * Mirrors the nesting of the hot-keyword JSON: vecGroupData, then group_data, action, actionArgs
 * and search_keyword, with the keyword text in strVal at the bottom. A reader must walk every
 * level, and each reference stays null when its key is absent.
 */
package com.github.tvbox.osc.bean;

import java.util.List;

/** The hot-keyword answer: groups of entries, each carrying a search keyword. */
public class Search_data {
    public List<VecGroupData> vecGroupData;

    public static class VecGroupData {
        public List<Group_data> group_data;
    }

    public static class Group_data {
        public Action action;
    }

    public static class Action {
        public ActionArgs actionArgs;
    }

    public static class ActionArgs {
        public Search_keyword search_keyword;
    }

    public static class Search_keyword {
        public String strVal;
    }
}
