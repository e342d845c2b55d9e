/*
 * An event with no data; subscribers react to its type alone.
 */
package com.lorbedor.presentation.eventbus.events;

public class OnBoardStatusUpdateEvent {

    public OnBoardStatusUpdateEvent() {
    }
}
