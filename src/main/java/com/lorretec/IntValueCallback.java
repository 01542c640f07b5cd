/*
 * Callback interface that receives a single int value.
 */
package com.lorretec;

public interface IntValueCallback {
    void onValue(int value);
}
