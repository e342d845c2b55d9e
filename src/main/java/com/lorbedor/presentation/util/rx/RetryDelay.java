package com.lorbedor.presentation.util.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: retries a failed request up to {@code maxRetries} times, {@code delayMillis}
 * apart, then lets the last error through.
 */
public class RetryDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int mMaxRetries;
    private final long mDelayMillis;
    private int mRetryCount;

    public RetryDelay(int maxRetries, long delayMillis) {
        mMaxRetries = maxRetries;
        mDelayMillis = delayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                if (++mRetryCount <= mMaxRetries) {
                    return Observable.timer(mDelayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
