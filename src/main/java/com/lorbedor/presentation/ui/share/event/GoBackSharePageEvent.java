/*
 * Marker event with no fields, so subscribers can react only to its type arriving.
 */
package com.lorbedor.presentation.ui.share.event;

public class GoBackSharePageEvent {
    public GoBackSharePageEvent() {

    }
}
