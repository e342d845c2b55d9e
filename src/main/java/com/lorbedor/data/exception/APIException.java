package com.lorbedor.data.exception;

/**
 * A call that the server answered with success false: its error_code, error_msg and data. Also
 * raised when an answer cannot be read (errorCode 0).
 */
public class APIException extends RuntimeException {

    public int errorCode;

    public String errorMsg;

    public Object data;

    public APIException() {
        super();
    }

    public APIException(String message) {
        super(message);
        this.errorMsg = message;
    }

    public APIException(int errorCode, String errorMsg, Object data) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.data = data;
    }
}
