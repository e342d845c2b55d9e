/*
 * Empty event object; subscribers react to its class, not to any content.
 */
package com.lorbedor.presentation.ui.mine.event;

public class EventDeleteAccountSuccess {
    public EventDeleteAccountSuccess() {
    }
}
