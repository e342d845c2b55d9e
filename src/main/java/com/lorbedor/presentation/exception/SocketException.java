/*
 * Marks socket-related failures as a subtype of CustomException and passes the detail message
 * straight to the parent constructor.
 */
package com.lorbedor.presentation.exception;

import com.lorbedor.presentation.util.error.CustomException;

public class SocketException extends CustomException {

    public SocketException(String detailMessage) {
        super(detailMessage);
    }
}
