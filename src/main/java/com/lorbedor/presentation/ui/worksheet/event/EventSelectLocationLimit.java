/*
 * Holds a single int value set by the constructor, with no Parcel support.
 */
package com.lorbedor.presentation.ui.worksheet.event;

public class EventSelectLocationLimit {
    public int default2;

    public EventSelectLocationLimit(int default2) {
        this.default2 = default2;
    }
}
