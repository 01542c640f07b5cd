/*
 * Base provider whose default flags are always zero, whatever the arguments.
 */
package com.lorretec;

public abstract class BaseFlagsProvider extends BaseFlags {
    @Override
    public int getDefaultFlags(int level, boolean method, boolean caller, FlagsCallback callback) {
        return 0;
    }
}
