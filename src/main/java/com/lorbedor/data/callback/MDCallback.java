/*
 * Single-method generic callback, so callers can pass a lambda that receives a response of type T.
 */
package com.lorbedor.data.callback;

public interface MDCallback<T> {
    void execute(T response);
}
