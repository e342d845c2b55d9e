/*
 * Holds one process-wide EventBus, built lazily with the MDEventBusIndex subscriber index.
 * Subscriber exceptions are not rethrown to the poster. getBus() calls init() on first use, so
 * callers need not call init() first.
 */
package com.lorbedor.presentation.eventbus;

import com.lorbedor.presentation.MDEventBusIndex;

import org.greenrobot.eventbus.EventBus;

public class MDEventBus {

    private static EventBus mEventBus;

    public static void init() {
        // The outer check skips the lock once the bus exists. The inner check stops a second
        // thread that also saw null from building another bus.
        if (mEventBus == null) {
            synchronized (MDEventBus.class) {
                if (mEventBus == null) {
                    mEventBus = EventBus.builder()
                            .addIndex(new MDEventBusIndex())
                            .throwSubscriberException(false)
                            .build();
                }
            }
        }
    }

    public static EventBus getBus() {
        if (mEventBus == null) {
            init();
        }
        return mEventBus;
    }
}
