/*
 * Holds a result type and a series flag as final fields; getFlagType returns the class's constant
 * FLAG_TYPE.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.VodInfo;

/** The line a line switch moves to, as SwitchLineAction hands it on: the result's type and the flag. */
public final class LineSwitchResult {
    private static final int FLAG_TYPE = 1;
    public final int type;
    public final VodInfo.VodSeriesFlag flag;

    public LineSwitchResult(int type, VodInfo.VodSeriesFlag flag) {
        this.type = type;
        this.flag = flag;
    }

    public static int getFlagType() {
        return FLAG_TYPE;
    }
}
