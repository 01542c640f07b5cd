/*
 * Stand-in for the Aliyun player's InfoCode (com.aliyun.player.bean, not served).
 */
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentDownloadSpeed, BufferedPosition, CurrentPosition, SwitchToSoftwareVideoDecoder
}
