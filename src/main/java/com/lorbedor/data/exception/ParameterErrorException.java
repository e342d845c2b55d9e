/*
 * Checked exception for bad parameters; the no-argument form uses MSG as its message.
 */
package com.lorbedor.data.exception;

public class ParameterErrorException extends Exception {

    public static final String MSG = "参数错误";

    public ParameterErrorException() {
        this(MSG);
    }

    public ParameterErrorException(String message) {
        super(message);
    }

}
