/*
 * Background task that resets saved store-house state. It drops a cached API-source bean that
 * fails to parse or whose isServer is true, clears the selected store house and saves the given
 * list under the custom store-house key. It then deletes every key-value entry whose key contains
 * STORE_KEY or LINE_KEY, and onSuccess does nothing.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.MoreSourceBean;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class StoreHouseResetTask extends TaskDispatcher.Task<Object> {
    public StoreHouseResetTask(List<MoreSourceBean> list, Iterator<MoreSourceBean> iterator) {
        this.storeHouseList = list;
        this.sourceIterator = iterator;
    }

    public final List<MoreSourceBean> storeHouseList;
    public final Iterator<MoreSourceBean> sourceIterator;

    @Override
    public Object execute() {
        // A fresh bean is the fallback when the cached JSON is empty or fails to parse, and JSON
        // that fails to parse is also removed from the cache.
        MoreSourceBean moreSourceBean = new MoreSourceBean();
        String json = CacheSettings.getString("api_url_bean");
        if (!(json == null || json.length() == 0)) {
            try {
                moreSourceBean = (MoreSourceBean) JsonHelper.fromJson(json, MoreSourceBean.class);
            } catch (Exception unused) {
                CacheSettings.remove("api_url_bean");
            }
        }
        if (moreSourceBean.isServer()) {
            CacheSettings.remove("api_url_bean");
        }
        CacheSettings.remove("custom_store_house_selected");
        CacheSettings.put("custom_store_house", this.storeHouseList);
        // 清除仓库与线路相关的键值记录
        Iterator<CacheEntity<?>> it = KeyValueStore.InstanceHolder.INSTANCE.getAll(null, null).iterator();
        while (it != null && it.hasNext()) {
            CacheEntity<?> next = it.next();
            String key = next.getKey();
            KotlinIntrinsics.checkNotNullExpressionValue(key, "next.key");
            // An entry is kept only when its key contains neither marker, matched
            // case-sensitively: "STORE_KEY_1" and "a_LINE_KEY" are deleted, while "PLAYER" is
            // kept.
            if (!StringsKt.contains(key, "STORE_KEY", false)) {
                String lineKey = next.getKey();
                KotlinIntrinsics.checkNotNullExpressionValue(lineKey, "next.key");
                if (!StringsKt.contains(lineKey, "LINE_KEY", false)) {
                    continue;
                }
            }
            // Removes the entry from the fetched list, then deletes it from the store by key.
            it.remove();
            KeyValueStore.InstanceHolder.INSTANCE.deleteByKey(next.getKey());
        }
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
