package com.lorretec;

public interface Callback2 {
    void dispatch(ListenerRegistration listenerRegistration, Object obj);
}
