/*
 * Stand-in for the Aliyun player's AliPlayerGlobalSettings (com.aliyun.player, not served): the
 * process-wide HTTP/2 switch, kept here; this stand-in loads with media3's HTTP stack.
 */
package com.aliyun.player;

public class AliPlayerGlobalSettings {
    public static boolean useHttp2;

    public static void setUseHttp2(boolean use) {
        useHttp2 = use;
    }
}
