/*
 * An exit event addressed by source class and id through the CheckableEvent base.
 */
package com.lorbedor.presentation.ui.other.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class WebViewExitEvent extends CheckableEvent {
    public WebViewExitEvent(Class fromClass, String fromId) {
        super(fromClass, fromId);
    }
}
