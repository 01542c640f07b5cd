/*
 * Returns the name unchanged unless it qualifies for the shared resolver.
 */
package com.lorretec;

import java.util.concurrent.Callable;

public final class ResolveNameCallable implements Callable {

    public final String value;

    public ResolveNameCallable(String value) {
        this.value = value;
    }

    @Override
    public Object call() {
        // 以 p 开头或等于 mitv 的名称交给解析器处理
        if (value.toLowerCase().startsWith("p") || value.equals("mitv")) {
            return Transformers.Resolver.delegate.resolve(value);
        }
        return value;
    }
}
