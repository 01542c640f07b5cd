/*
 * Stand-in for the Aliyun player's PlayerConfig (com.aliyun.player.nativeclass, not served).
 */
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    /** Request headers, each "name:value". */
    public String[] customHeaders = new String[0];

    public void setCustomHeaders(String[] headers) {
        customHeaders = headers;
    }
}
