/*
 * Forwards register, unregister and post to greenrobot's default bus, so every holder of
 * getDefault() shares one subscriber registry through a single app-wide instance.
 */
package com.valrerel.common.event;

/**
 * The app's event bus; hands on to greenrobot's EventBus.
 */
public class EventBus {
    /**
     * Eager singleton, built when the class is loaded.
     */
    private static final EventBus instance = new EventBus();

    public static EventBus getDefault() {
        return instance;
    }

    public void register(Object subscriber) {
        de.greenrobot.event.EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        de.greenrobot.event.EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        de.greenrobot.event.EventBus.getDefault().post(event);
    }
}
