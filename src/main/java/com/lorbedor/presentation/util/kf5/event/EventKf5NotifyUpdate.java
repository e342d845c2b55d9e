/*
 * An empty marker type with no fields; only its type carries meaning.
 */
package com.lorbedor.presentation.util.kf5.event;

public class EventKf5NotifyUpdate {
}
