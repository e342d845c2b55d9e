/*
 * Presenter lifecycle events, declared in order from CREATE through DESTROY.
 */
package com.lorbedor.presentation.rxlifecycle;

public enum  PresenterEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
