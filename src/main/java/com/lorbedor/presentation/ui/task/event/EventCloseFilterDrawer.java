/*
 * An empty class with no data; receivers act on its type alone.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventCloseFilterDrawer {
}
