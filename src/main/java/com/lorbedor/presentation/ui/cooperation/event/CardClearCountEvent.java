/*
 * Holds one public, mutable int named type, set by the constructor.
 */
package com.lorbedor.presentation.ui.cooperation.event;

public class CardClearCountEvent {

    public int type;

    public CardClearCountEvent(int type) {
        this.type = type;
    }
}
