/*
 * Carries a URL being loaded, addressed to a source class and id through the CheckableEvent base.
 */
package com.lorbedor.presentation.ui.other.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class WebViewUrlLoadingEvent extends CheckableEvent {

    public String mUrl;

    public WebViewUrlLoadingEvent(String url, Class fromClass, String fromId) {
        super(fromClass, fromId);
        mUrl = url;
    }
}
