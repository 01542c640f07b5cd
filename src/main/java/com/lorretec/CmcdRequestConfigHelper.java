package com.lorretec;

import androidx.media3.exoplayer.upstream.CmcdConfiguration;

public final class CmcdRequestConfigHelper {

    public static int getDefaultInt(CmcdConfiguration.RequestConfig requestConfig, int dataTypeFlag) {
        return -2147483647;
    }

    public static ImmutableStringMultimap defaultHeaders(CmcdConfiguration.RequestConfig requestConfig) {
        return ImmutableStringMultimap.of();
    }

    public static boolean isKeyAllowed(CmcdConfiguration.RequestConfig requestConfig, String key) {
        return true;
    }
}
