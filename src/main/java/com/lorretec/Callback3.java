package com.lorretec;

/**
 * 回调接口
 */
public interface Callback3 {
    void onSuccess(); // 成功回调方法

    void onError(Exception e); // 错误回调方法，传递异常对象作为参数
}
