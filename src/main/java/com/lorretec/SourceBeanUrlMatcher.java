/*
 * Kotlin-style one-argument predicate that answers true for a MoreSourceBean whose source URL
 * equals that of the bean given at construction; StoreHouseDialog hands it to removeAll so an
 * entry with the same URL is dropped before the new one is put at the front.
 */
package com.lorretec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.github.tvbox.osc.bean.MoreSourceBean;

public final class SourceBeanUrlMatcher extends Lambda<Boolean> implements Function1<MoreSourceBean, Boolean> {
    public final MoreSourceBean $deleteData;

    public SourceBeanUrlMatcher(MoreSourceBean moreSourceBean) {
        super(1);
        this.$deleteData = moreSourceBean;
    }

    public final Boolean invoke(MoreSourceBean moreSourceBean) {
        KotlinIntrinsics.checkNotNullParameter(moreSourceBean, "it");
        return Boolean.valueOf(KotlinIntrinsics.areEqual(moreSourceBean.getSourceUrl(), this.$deleteData.getSourceUrl()));
    }
}
