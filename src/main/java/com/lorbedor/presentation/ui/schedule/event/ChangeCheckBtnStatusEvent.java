/*
 * Event carrying a single flag that says whether a check button should show.
 */
package com.lorbedor.presentation.ui.schedule.event;

public class ChangeCheckBtnStatusEvent{
    public boolean showCheck;
    public ChangeCheckBtnStatusEvent(boolean show) {
        this.showCheck=show;
    }
}
