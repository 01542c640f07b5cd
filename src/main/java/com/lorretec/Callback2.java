/*
 * Declares one callback taking a listener registration and an event object.
 */
package com.lorretec;

import org.greenrobot.eventbus.ListenerRegistration;

public interface Callback2 {
    void dispatch(ListenerRegistration listenerRegistration, Object event);
}
