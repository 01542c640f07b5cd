/*
 * Keeps Gson instances in a concurrent cache so JSON is written and parsed with one shared,
 * configured instance. The toJson and fromJson methods all go through getGson, which prefers a
 * delegate entry and otherwise lazily builds a default.
 */
package com.lorretec;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Json辅助类
 */
public final class JsonHelper {
    public static final Map<String, Gson> gsonCache = new ConcurrentHashMap<>(); // Gson实例缓存

    // 将预定义的Gson或创建新的Gson
    public static Gson getGson() {
        // Any Gson placed in the cache under "delegateGson" takes precedence over the default for
        // every later call.
        Gson gson = gsonCache.get("delegateGson");
        if (gson != null)
            return gson;
        gson = gsonCache.get("defaultGson"); // 懒加载，首次使用时创建Gson
        // Two threads can both build a default here; the later put replaces the earlier, and both
        // use the same settings.
        if (gson == null) {
            gson = new GsonBuilder()
                    .serializeNulls()
                    .disableHtmlEscaping()
                    .create();
            gsonCache.put("defaultGson", gson);
        }
        return gson;
    }

    /** 对象转json字符串 */
    public static String toJson(Object object) {
        return getGson().toJson(object);
    }

    public static <T> T fromJson(String json, @NonNull Class<T> clazz) {
        return getGson().fromJson(json, clazz);
    }

    public static <T> T fromJsonType(String json, @NonNull Type type) {
        return getGson().fromJson(json, type);
    }

    /**
     * For example, String.class yields the type List<String>, usable with fromJsonType.
     */
    public static  Type getListType(@NonNull Type elementType) {
        return TypeToken.getParameterized(List.class, elementType).getType();
    }
}
