/*
 * Callback interface for code that handles an Android Message passed to it.
 */
package com.lorretec;

import android.os.Message;

public interface MessageHandler {
    void handleMessage(Message message);
}
