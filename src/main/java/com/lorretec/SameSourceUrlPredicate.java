/*
 * Kotlin one-argument predicate that matches live sources whose source URL equals the URL of the
 * source held in deleted.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.LiveSourceBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SameSourceUrlPredicate extends Lambda<Boolean> implements Function1<LiveSourceBean, Boolean> {
    public final LiveSourceBean deleted;

    public SameSourceUrlPredicate(LiveSourceBean bean) {
        super(1);
        this.deleted = bean;
    }

    @Override
    public final Boolean invoke(LiveSourceBean it) {
        KotlinIntrinsics.checkNotNullParameter(it, "");
        return KotlinIntrinsics.areEqual(it.getSourceUrl(), this.deleted.getSourceUrl());
    }
}
