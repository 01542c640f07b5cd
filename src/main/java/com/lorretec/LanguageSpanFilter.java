/*
 * Predicate that accepts everything except LanguageFeatureSpan instances, so filtering with it
 * drops those spans; the one shared instance holds no state.
 */
package com.lorretec;

import androidx.media3.common.text.LanguageFeatureSpan;

import com.google.common.base.Predicate;

public final class LanguageSpanFilter implements Predicate {
    public static final LanguageSpanFilter INSTANCE = new LanguageSpanFilter();

    @Override
    public final boolean apply(Object obj) {
        return !(obj instanceof LanguageFeatureSpan);
    }
}
