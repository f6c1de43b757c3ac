/*
 * Factories build the events, and obtain always makes a fresh instance rather than reusing one.
 */
package com.talrera.compose.bean;

/**
 * EventBus message: what names the event, obj and arg carry its payload.
 * Two events are equal when their what is, so a sticky event is removed by a new event of the
 * same what.
 */
public class MsgEvent {

    public int what;

    public Object obj;

    public int arg;

    public static MsgEvent obtain(int what) {
        return obtain(what, null);
    }

    public static MsgEvent obtain(int what, Object obj) {
        MsgEvent event = new MsgEvent();
        event.what = what;
        event.obj = obj;
        return event;
    }

    /**
     * Leaves obj null and sets arg; e.g. obtainInt(3, 5) gives what 3, obj null, arg 5.
     */
    public static MsgEvent obtainInt(int what, int arg) {
        MsgEvent event = obtain(what);
        event.arg = arg;
        return event;
    }

    /**
     * equals and hashCode ignore obj and arg, so events with the same what match each other in
     * hash sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MsgEvent && ((MsgEvent) o).what == what;
    }

    @Override
    public int hashCode() {
        return what;
    }
}
