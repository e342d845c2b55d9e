/*
 * A marker event with no fields; receiving its type is the whole signal.
 */
package com.lorbedor.presentation.ui.other.event;

public class FinishWebViewEvent {
}
