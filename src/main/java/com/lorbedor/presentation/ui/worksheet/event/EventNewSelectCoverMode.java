package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Posted when a card cover mode is picked, tagged with the id of the screen that asked.
 */
public class EventNewSelectCoverMode {

    public int converType;
    public String mId;

    public EventNewSelectCoverMode(int converType, String id) {
        this.converType = converType;
        mId = id;
    }
}
