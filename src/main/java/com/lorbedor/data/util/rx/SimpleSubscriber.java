/*
 * Base subscriber that passes errors to L.e and does nothing on completion; subclasses supply
 * onNext.
 */
package com.lorbedor.data.util.rx;

import com.dalteza.assist.L;

import rx.Subscriber;

public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        L.e(e);
    }

    @Override
    public void onCompleted() {

    }
}
