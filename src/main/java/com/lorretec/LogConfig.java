/*
 * Sets LOG_LEVEL to 0 on class load and fetches, without keeping, a Logger.
 */
package com.lorretec;

import java.util.logging.Logger;

public final class LogConfig {
    public static final int LOG_LEVEL;

    static {
        LOG_LEVEL = 0;
        Logger.getLogger(LogConfig.class.getName());
    }
}
