/*
 * Reports a list of selected preview images, together with the sending class and an id that go to
 * the CheckableEvent constructor.
 */
package com.lorbedor.presentation.ui.preview.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

public class EventImagePreviewSelection extends CheckableEvent {
    /**
     * The list is held by reference and the field isn't final, so a receiver may replace it.
     */
    public ArrayList<PreviewImage> mImages;

    public EventImagePreviewSelection(Class fromClass, String fromId, ArrayList<PreviewImage> images) {
        super(fromClass, fromId);
        mImages = images;
    }
}
