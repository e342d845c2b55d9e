/*
 * Minimal holder contract: a view model exposes and replaces one wrapped data object.
 */
package com.lorbedor.domain.viewdata.base.vm;

public interface IViewModel<T> {

    T getData();

    void setData(T t);
}
