/*
 * An empty class with no data; its type alone is the signal.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventSelectAreaDismiss {
}
