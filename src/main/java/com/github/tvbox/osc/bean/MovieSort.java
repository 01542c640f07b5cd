/*
 * Models a site's category list for Gson. Each SortData carries its filters and each SortFilter
 * its selectable values, while filterSelect and filtersShown hold screen state alongside the
 * parsed data.
 */
package com.github.tvbox.osc.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A site's categories, each with the filters it offers. */
public class MovieSort {
    /**
     * Starts as an empty list, so a reader can iterate before any data arrives.
     */
    public List<SortData> sortList = new ArrayList<>();

    /** One category (JSON "type_id"/"type_name") and its filters. */
    public static class SortData {
        @SerializedName("type_id")
        public String id;
        @SerializedName("type_name")
        public String name;
        /**
         * Stays empty when the site sends no filters for the category.
         */
        public ArrayList<SortFilter> filters = new ArrayList<>();
        /** The value chosen for each filter key in the filter dialog. */
        public HashMap<String, String> filterSelect = new HashMap<>();
        /** Set once the home screen has shown that this category has filters. */
        public boolean filtersShown;

        /**
         * Only ever sets the flag; nothing here clears it.
         */
        public void showHasFilters() {
            filtersShown = true;
        }
    }

    /** One filter of a category: its key, name and values ("n" shown, "v" sent). */
    public static class SortFilter {
        public String key;
        public String name;
        public List<Value> value = new ArrayList<>();

        public static class Value {
            public String n;
            public String v;
        }
    }
}
