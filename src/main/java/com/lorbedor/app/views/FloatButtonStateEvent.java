/*
 * Event object carrying one public flag, isShow, set by the constructor.
 */
package com.lorbedor.app.views;

public class FloatButtonStateEvent {

    public boolean isShow;

    public FloatButtonStateEvent(boolean show) {
        isShow = show;
    }
}
