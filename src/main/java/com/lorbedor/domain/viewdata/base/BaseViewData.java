/*
 * Base IViewData that keeps the last emitted item or list: each public fetch, update and delete
 * method wraps the matching protected on* hook and records its emissions in mT or mList through
 * doOnNext. Update and delete both overwrite mT. The fields change only while a returned
 * Observable is subscribed, so getData and getListData return null until then.
 */
package com.lorbedor.domain.viewdata.base;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class BaseViewData<T> implements IViewData<T> {

    List<T> mList;
    T mT;

    @Override
    public T getData() {
        return mT;
    }

    @Override
    public List<T> getListData() {
        return mList;
    }

    @Override
    public Observable<T> fetchData() {
        return onFetchData().doOnNext(new Action1<T>() {
            @Override
            public void call(T t) {
                mT = t;
            }
        });
    }

    @Override
    public Observable<List<T>> fetchListData() {
        return onFetchListData().doOnNext(new Action1<List<T>>() {
            @Override
            public void call(List<T> ts) {
                mList = ts;
            }
        });
    }

    @Override
    public Observable<T> updateData() {
        return onUpdateData().doOnNext(new Action1<T>() {
            @Override
            public void call(T t) {
                mT = t;
            }
        });
    }

    @Override
    public Observable<T> deleteData() {
        return onDeleteData().doOnNext(new Action1<T>() {
            @Override
            public void call(T t) {
                mT = t;
            }
        });
    }

    /**
     * Default hooks return null; a subclass must override the hook behind any public method it
     * uses, or calling doOnNext on the null result throws NullPointerException.
     */
    protected Observable<T> onFetchData() {
        return null;
    }

    protected Observable<List<T>> onFetchListData() {
        return null;
    }

    protected Observable<T> onUpdateData() {
        return null;
    }

    protected Observable<T> onDeleteData() {
        return null;
    }
}
