// Stand-in for dbflow-rx (RxJava 1): wraps a query so that it runs when the Single is subscribed.
package com.raizlabs.android.dbflow.rx.language;

import com.raizlabs.android.dbflow.sql.language.Where;

public class RXSQLite {
    public static <T> RXModelQueriable<T> rx(Where<T> query) {
        return new RXModelQueriable<>(query);
    }
}
