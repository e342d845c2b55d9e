/*
 * Announces that one album image was selected, with its position, and passes the sending class and
 * id to CheckableEvent.
 */
package com.lorbedor.presentation.ui.preview.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

public class ImageAlbumSelectEvent extends CheckableEvent {
    public PreviewImage mImage;
    /**
     * The position isn't checked against any list bounds here.
     */
    public int mPosition;
    public ImageAlbumSelectEvent(Class fromClass, String fromId, PreviewImage image, int position) {
        super(fromClass, fromId);
        mImage = image;
        mPosition = position;
    }
}
