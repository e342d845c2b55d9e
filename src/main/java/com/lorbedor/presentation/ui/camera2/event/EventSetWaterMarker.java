/*
 * Carries no data; receivers tell it apart from other events by its type alone.
 */
package com.lorbedor.presentation.ui.camera2.event;

public class EventSetWaterMarker {
}
