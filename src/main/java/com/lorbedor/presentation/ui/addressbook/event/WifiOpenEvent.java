/*
 * Flag set once in the constructor and read only through isOpen.
 */
package com.lorbedor.presentation.ui.addressbook.event;

public class WifiOpenEvent {

    private boolean isOpen;

    public WifiOpenEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
