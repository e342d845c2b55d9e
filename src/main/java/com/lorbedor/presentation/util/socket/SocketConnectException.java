/*
 * Checked exception for socket connection failures. It carries one of the ErrorCode values from 1
 * to 7, optionally with a cause or a message.
 */
package com.lorbedor.presentation.util.socket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SocketConnectException extends Exception {
    public final int errorCode;

    public SocketConnectException(Throwable cause, @ErrorCode int code) {
        super(cause);
        errorCode = code;
    }

    public SocketConnectException(@ErrorCode int code) {
        errorCode = code;
    }

    public SocketConnectException(@ErrorCode int code, String detailMessage) {
        super(detailMessage);
        errorCode = code;
    }

    /**
     * Same effect as the (cause, code) constructor, with the arguments in the other order.
     */
    public SocketConnectException(@ErrorCode int code, Throwable cause) {
        super(cause);
        errorCode = code;
    }


    /**
     * Source retention means the annotation only lets tools check which int is passed as code, and
     * errorCode stays a plain int at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {
        int NO_NETWORK = 1;
        int CONNECT_FAIL = 2;
        int SET_USER_FAIL = 3;
        int SOCKET_CONNECTING = 4;
        int SOCKET_TIMEOUT = 5;
        int SOCKET_DISCONNECT = 6;
        int SOCKET_CONNECT_ERROR = 7;
    }
}
