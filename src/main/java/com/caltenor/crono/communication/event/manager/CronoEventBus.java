/*
 * Static wrappers that route every subscribe, unsubscribe, publish and registration check through
 * the one default EventBus instance, so all callers share a single bus.
 */
package com.caltenor.crono.communication.event.manager;

import org.greenrobot.eventbus.EventBus;

public class CronoEventBus {
    public static void subscribe(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unsubscribe(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * Only objects registered through subscribe before this call receive the posted event.
     */
    public static void publish(Object event) {
        EventBus.getDefault().post(event);
    }

    public static boolean isSubscribe(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }
}
