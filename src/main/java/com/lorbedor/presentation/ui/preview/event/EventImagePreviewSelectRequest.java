/*
 * Carries a list of preview images as a selection request; the list is stored by reference, so
 * later changes by the sender show through.
 */
package com.lorbedor.presentation.ui.preview.event;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

public class EventImagePreviewSelectRequest {
    public final ArrayList<PreviewImage> mImages;

    public EventImagePreviewSelectRequest(ArrayList<PreviewImage> images) {
        mImages = images;
    }
}
