/*
 * Contract for a holder that fetches, updates and deletes data through Observables and keeps the
 * latest single item or list.
 */
package com.lorbedor.domain.viewdata.base;

import java.util.List;

import rx.Observable;

public interface IViewData<T> {

    T getData();

    List<T> getListData();

    Observable<T> fetchData();

    Observable<List<T>> fetchListData();

    Observable<T> updateData();

    Observable<T> deleteData();
}
