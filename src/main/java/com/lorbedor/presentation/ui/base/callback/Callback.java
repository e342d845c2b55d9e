/*
 * Single-method callback that hands one value of type T to its implementer.
 */
package com.lorbedor.presentation.ui.base.callback;

public interface Callback<T> {

    void execute(T param);

}
