package com.lorbedor.data.util;

import com.lorbedor.data.exception.NetworkConnectionException;

/**
 * Lets callers check connectivity and get an error before a request is sent.
 */
public interface INetworkManager {

    /**
     * Checks if the device has any network connection.
     *
     * @return {@code true} if the device is connected, {@code false} otherwise.
     */
    boolean isAvailable();

    /**
     * Checks Unable to connect to network, please check your network settings
     *
     */
    void showNotAvailable();

    /**
     * Rerturn NetworkConnectionException if netWork is not available.
     * */
    NetworkConnectionException exception();

    /**
     * Message text for a failed connection.
     */
    String getErrorConnectMsg();
}
