/*
 * Static wrapper that returns utilcode's unique device id.
 */
package com.lorretec;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * The device's id, the same on each start (utilcode keeps it once made).
 */
public final class DeviceHelper {
    public static String uniqueId() {
        return DeviceUtils.getUniqueDeviceId();
    }
}
