/*
 * Declares the start, stop and background-transition calls that a polling manager must provide.
 */
package com.lorbedor.presentation.util.polling;

public interface IPollingManager {
    void start();

    void stop();

    void runningBackground();
}
