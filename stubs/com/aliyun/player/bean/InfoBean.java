/*
 * Stand-in for the Aliyun player's InfoBean (com.aliyun.player.bean, not served): one info event.
 */
package com.aliyun.player.bean;

public class InfoBean {
    public final InfoCode code;
    public final long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
