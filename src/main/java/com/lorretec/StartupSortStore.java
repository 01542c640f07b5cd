/*
 * Holds the result of sorting startup tasks: the ordered task list, a map from key to task, and a
 * map from key to its list of child keys. It compares, hashes and prints by value over those three
 * fields.
 */
package com.lorretec;

import java.util.List;
import java.util.Map;

public final class StartupSortStore {
    public final List<Startup<?>> result;
    public final Map<String, Startup<?>> startupMap;
    public final Map<String, List<String>> startupChildrenMap;

    /**
     * Each argument goes through a not-null parameter check before it is stored.
     */
    public StartupSortStore(List<Startup<?>> result, Map<String, ? extends Startup<?>> startupMap, Map<String, ? extends List<String>> startupChildrenMap) {
        KotlinIntrinsics.checkNotNullParameter(result, "result");
        KotlinIntrinsics.checkNotNullParameter(startupMap, "startupMap");
        KotlinIntrinsics.checkNotNullParameter(startupChildrenMap, "startupChildrenMap");
        this.result = result;
        // The double cast only changes the map's static type; the map is stored as passed, so
        // later changes made by the caller show through.
        this.startupMap = (Map<String, Startup<?>>) (Map) startupMap;
        this.startupChildrenMap = (Map<String, List<String>>) (Map) startupChildrenMap;
    }

    @Override
    public boolean equals(Object object) {
        // Identity returns true at once. Otherwise the object must be a StartupSortStore with all
        // three fields equal under areEqual.
        if (this != object) {
            if (object instanceof StartupSortStore) {
                StartupSortStore startupSortStore = (StartupSortStore) object;
                if (KotlinIntrinsics.areEqual(this.result, startupSortStore.result) && KotlinIntrinsics.areEqual(this.startupMap, startupSortStore.startupMap) && KotlinIntrinsics.areEqual(this.startupChildrenMap, startupSortStore.startupChildrenMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Startup<?>> list = this.result;
        // The field hashes combine as (result*31 + startupMap)*31 + children, with null counting
        // as 0; for example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
        int hash = (list != null ? list.hashCode() : 0) * 31;
        Map<String, Startup<?>> map = this.startupMap;
        int mapsHash = (hash + (map != null ? map.hashCode() : 0)) * 31;
        Map<String, List<String>> map2 = this.startupChildrenMap;
        return mapsHash + (map2 != null ? map2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("StartupSortStore(result=");
        sb.append(this.result);
        sb.append(", startupMap=");
        sb.append(this.startupMap);
        sb.append(", startupChildrenMap=");
        sb.append(this.startupChildrenMap);
        sb.append(")");
        return sb.toString();
    }
}
