/*
 * put picks the SharedPreferences type from the value's class and turns anything else into Gson
 * JSON, so a value must be read back through the matching getter or JSON reader. All access goes
 * through prefs, which fetches the named preferences file on each call.
 */
package com.lorretec;

import android.content.Context;
import android.content.SharedPreferences;
import com.github.tvbox.osc.base.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings store, kept in SharedPreferences so that values survive a restart. Strings,
 * numbers and booleans are stored as they are; lists, maps and beans as their JSON, which
 * getString returns and getList, getMap and getObject read back.
 */
public final class CacheSettings {
    public static final Gson gson = new Gson();

    public static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("cache_settings", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // A null value removes the key, so getters then return their defaults.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Maps, lists and beans become JSON strings; a Double or a Float also lands here and
            // is stored as text.
            editor.putString(key, gson.toJson(value));
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        editor.apply();
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static void putLong(String key, long value) {
        put(key, value);
    }

    public static void putMap(String key, Map map) {
        put(key, map);
    }

    public static <T> T get(String key, T def) {
        Object value = prefs().getAll().get(key);
        // Returns whatever type is stored; the cast is unchecked, so a wrong T fails only where
        // the caller uses the value.
        return value != null ? (T) value : def;
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        // The typed getters throw ClassCastException when the key holds another type, such as an
        // int read with getLong.
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** The stored list, or an empty one when nothing is stored. */
    public static <T> ArrayList<T> getList(String key, Class<T> cls) {
        // With nothing stored, Gson gets null JSON and returns null, so the empty list is
        // returned; the element class is needed because generics are erased at run time.
        ArrayList<T> list = gson.fromJson(getString(key), TypeToken.getParameterized(ArrayList.class, cls).getType());
        return list != null ? list : new ArrayList<>();
    }

    /** The stored map of maps (outer key to a map of values of cls), or an empty one. */
    public static <T> HashMap<String, HashMap<String, T>> getMap(String key, Class<T> cls) {
        // The type is built in two steps: HashMap<String, cls> nested inside HashMap<String, ...>.
        HashMap<String, HashMap<String, T>> map = gson.fromJson(getString(key), TypeToken.getParameterized(HashMap.class, String.class,
                TypeToken.getParameterized(HashMap.class, String.class, cls).getType()).getType());
        return map != null ? map : new HashMap<>();
    }

    public static <T> T getObject(String key, Class<T> cls) {
        return gson.fromJson(getString(key), cls);
    }
}
