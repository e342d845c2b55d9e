/*
 * Reads and saves the cached CountryCode list, with the save emitting a Boolean through an
 * Observable.
 */
package com.lorbedor.data.cache.source.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import rx.Observable;

public interface IRegisterDataSource {

    Observable<List<CountryCode>> getCountryCode();

    Observable<Boolean> saveCountryCode(List<CountryCode> countryCodes);

}
