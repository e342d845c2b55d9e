/*
 * Carries one int position, set once by the constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

/**
 * 通知notice rv刷新某个position的card
 */
public class EventRefreshCard {
    public int mPosition;

    public EventRefreshCard(int Position) {
        mPosition = Position;
    }
}
