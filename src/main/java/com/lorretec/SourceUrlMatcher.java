/*
 * Kotlin single-argument predicate that captures a selected URL; when invoked, it checks that the
 * bean argument is non-null, then compares the bean's source URL with the captured one through
 * KotlinIntrinsics.areEqual.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.MoreSourceBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 判断来源地址是否与选中的地址一致
public final class SourceUrlMatcher extends Lambda<Boolean> implements Function1<MoreSourceBean, Boolean> {
    public SourceUrlMatcher(String selectUrl) {
        // Passing 1 declares the lambda's arity.
        super(1);
        this.selectUrl = selectUrl;
    }

    public final String selectUrl;

    @Override
    public final Boolean invoke(MoreSourceBean moreSourceBean) {
        KotlinIntrinsics.checkNotNullParameter(moreSourceBean, "it");
        return KotlinIntrinsics.areEqual(moreSourceBean.getSourceUrl(), this.selectUrl);
    }
}
