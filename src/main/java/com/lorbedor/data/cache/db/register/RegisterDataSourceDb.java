/*
 * Keeps the list of country codes in the local database via DbHelper; it reads CountryCode rows
 * and saves a whole list in one call.
 */
package com.lorbedor.data.cache.db.register;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import rx.Observable;

public class RegisterDataSourceDb implements IRegisterDataSource {

    private DbHelper mHelper;

    public RegisterDataSourceDb(DbHelper helper) {
        this.mHelper = helper;
    }

    @Override
    public Observable<List<CountryCode>> getCountryCode() {
        return mHelper.select(CountryCode.class);
    }

    @Override
    public Observable<Boolean> saveCountryCode(List<CountryCode> data) {
        // The list is saved when this method runs; the returned Observable just replays the
        // boolean result.
        return Observable.just(mHelper.save(CountryCode.class, data));
    }
}
