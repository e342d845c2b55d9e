// Stand-in for dbflow-rx's RXModelQueriable (RxJava 1): query results as Singles, run on subscription.
package com.raizlabs.android.dbflow.rx.language;

import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Single;

public class RXModelQueriable<T> {
    private final Where<T> query;

    RXModelQueriable(Where<T> query) {
        this.query = query;
    }

    public Single<List<T>> queryList() {
        return Single.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return query.queryList();
            }
        });
    }

    public Single<T> querySingle() {
        return Single.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                return query.querySingle();
            }
        });
    }

    public Single<Long> count() {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                return query.count();
            }
        });
    }
}
