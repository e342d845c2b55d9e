/*
 * Holds no state, so an instance carries meaning only through its class.
 */
package com.lorbedor.presentation.ui.login.event;

public class EventPrivateApiConfiguedSuccess {
    public EventPrivateApiConfiguedSuccess() {

    }
}
