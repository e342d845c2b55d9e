/*
 * An empty class that carries no data; its type alone is the message.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventAddTaskComment {
}
