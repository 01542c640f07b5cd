/*
 * Stand-in for the Aliyun player's ErrorInfo (com.aliyun.player.bean, not served).
 */
package com.aliyun.player.bean;

public class ErrorInfo {
    public final int code;
    public final String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
