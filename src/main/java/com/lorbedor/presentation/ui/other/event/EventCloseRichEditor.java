/*
 * A marker event with no fields; its type alone is the message.
 */
package com.lorbedor.presentation.ui.other.event;

public class EventCloseRichEditor {
}
