/*
 * Checked exception with no message or cause, so callers recognise it by type alone.
 */
package com.lorbedor.data.exception.chat;

public class MsgAlreadyExistException extends Exception {
    public MsgAlreadyExistException() {
    }
}
