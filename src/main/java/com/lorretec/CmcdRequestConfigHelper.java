/*
 * Returns fixed CMCD request-config answers that ignore their arguments: media3's unset integer
 * marker, an empty header multimap, and every key allowed.
 */
package com.lorretec;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

import com.google.common.collect.ImmutableListMultimap;

public final class CmcdRequestConfigHelper {

    public static int getDefaultInt(CmcdConfiguration.RequestConfig requestConfig, int dataTypeFlag) {
        return C.RATE_UNSET_INT;
    }

    public static ImmutableListMultimap defaultHeaders(CmcdConfiguration.RequestConfig requestConfig) {
        return ImmutableListMultimap.of();
    }

    public static boolean isKeyAllowed(CmcdConfiguration.RequestConfig requestConfig, String key) {
        return true;
    }
}
