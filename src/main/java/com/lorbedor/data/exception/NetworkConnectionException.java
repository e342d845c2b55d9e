package com.lorbedor.data.exception;

/**
 * The device has no usable network; its message is the text shown to the user.
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
        super();
    }

    public NetworkConnectionException(String message) {
        super(message);
    }
}
