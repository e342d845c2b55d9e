/*
 * Callback contract through which the weak handlers pass on each received Message.
 */
package com.lorbedor.presentation.util.handler;

import android.os.Message;

public interface HandlerCallBack {
    void handleMessage(Message msg);
}
