package com.dalderio.baselibrary.eventBusUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's use of the default EventBus. Subscribers receive WZPEvent through their @Subscribe
 * methods; a sticky event is kept and also delivered to subscribers registered later.
 */
public class WZPEventBusUil {

    /**
     * Registering twice is ignored.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(WZPEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(WZPEvent event) {
        EventBus.getDefault().postSticky(event);
    }
}
