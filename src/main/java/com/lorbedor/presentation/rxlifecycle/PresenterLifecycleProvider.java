package com.lorbedor.presentation.rxlifecycle;

import rx.Observable;

/**
 * A presenter's lifecycle as a stream, and transformers that end a subscription at a given
 * presenter event or at the event matching the one current when it subscribed.
 */
public interface PresenterLifecycleProvider {

    Observable<PresenterEvent> lifecycle();

    <T> Observable.Transformer<T, T> bindUntilEvent(PresenterEvent event);

    <T> Observable.Transformer<T, T> bindToLifecycle();
}
