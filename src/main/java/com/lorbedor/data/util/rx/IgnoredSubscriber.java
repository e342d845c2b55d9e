/*
 * Subscriber that discards every item; errors and completion follow SimpleSubscriber.
 */
package com.lorbedor.data.util.rx;

public class IgnoredSubscriber<T> extends SimpleSubscriber<T> {

    @Override
    public void onNext(T t) {

    }
}
