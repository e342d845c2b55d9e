package com.lorbedor.app.common;

/**
 * Produces a value of type T on demand.
 */
public interface Callback<T> {

    T execute();
}
