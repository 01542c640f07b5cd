/*
 * Handler that answers each message by sending a fresh one 1000 ms later, so a single message
 * keeps it ticking once a second.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RepeatingHandler extends Handler {
    public RepeatingHandler(Looper looper) {
        super(looper); // 调用父类构造函数
    }

    @Override
    public void handleMessage(Message msg) {
        sendMessageDelayed(obtainMessage(), 1000); // 发送延迟1000毫秒的新消息以重复执行
    }
}
