/*
 * Carries a single flag saying whether the original image is chosen.
 */
package com.lorbedor.presentation.ui.preview.event;

public class EventImageOriginChange {
    public boolean mIsOrigin;
    public EventImageOriginChange(boolean isOrigin) {
        mIsOrigin = isOrigin;
    }
}
