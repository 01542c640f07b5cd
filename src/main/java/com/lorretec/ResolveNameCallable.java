package com.lorretec;

import java.util.concurrent.Callable;

public final class ResolveNameCallable implements Callable {

    public final String value;

    public ResolveNameCallable(String value) {
        this.value = value;
    }

    @Override
    public Object call() {
        String valueStr = value;
        // 以 p 开头或等于 mitv 的名称交给解析器处理
        if (valueStr.toLowerCase().startsWith("p") || valueStr.equals("mitv")) {
            return ((Transformers.Resolver) null).delegate.resolve(valueStr);
        }
        return valueStr;
    }
}
