/*
 * An empty marker type; the class itself is its only information.
 */
package com.lorbedor.presentation.ui.reactnative.event;

public class ExitRnActivityEvent {
}
