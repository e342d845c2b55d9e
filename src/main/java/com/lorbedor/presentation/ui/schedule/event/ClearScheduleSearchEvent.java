/*
 * Field-less event, so subscribers react to its type alone.
 */
package com.lorbedor.presentation.ui.schedule.event;

public class ClearScheduleSearchEvent {
    public ClearScheduleSearchEvent() {
    }
}
