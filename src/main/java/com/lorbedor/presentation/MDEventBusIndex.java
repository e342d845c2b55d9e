package com.lorbedor.presentation;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * The event bus's subscriber index. It lists no classes, so the bus finds each subscriber's
 * @Subscribe methods by reflection when the subscriber registers.
 */
public class MDEventBusIndex implements SubscriberInfoIndex {

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return null;
    }
}
