/*
 * Checked exception whose message is a fixed domain error followed by the given ip.
 */
package com.lorbedor.presentation.util.socket;

public class ErrorHotsException extends Exception {
    public ErrorHotsException(String ip) {
        super(" socket 域名不正确" + ip);
    }
}
