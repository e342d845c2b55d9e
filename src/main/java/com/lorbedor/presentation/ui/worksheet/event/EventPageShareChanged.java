package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;

/**
 * Posted when the share settings of a custom page changed.
 */
public class EventPageShareChanged {

    public CustomPageShareEntity mShareEntity;

    public EventPageShareChanged(CustomPageShareEntity shareEntity) {
        mShareEntity = shareEntity;
    }
}
