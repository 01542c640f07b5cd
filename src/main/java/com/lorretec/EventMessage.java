/*
 * Plain holder pairing an integer event type with an optional payload; the one-argument
 * constructor leaves obj null.
 */
package com.lorretec;

/**
 * An event posted on the app's EventBus: a type code and an optional object that goes with it.
 */
public class EventMessage {
    public int type;
    public Object obj;

    public EventMessage(int type) {
        this.type = type;
    }

    public EventMessage(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
