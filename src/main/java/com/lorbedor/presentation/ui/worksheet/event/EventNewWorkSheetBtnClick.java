package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

/**
 * Posted when a custom button is picked from the button list, tagged with the id of the record
 * screen that opened the list.
 */
public class EventNewWorkSheetBtnClick {

    public String eventBusId;
    public WorkSheetRowBtn workSheetRowBtn;

    public EventNewWorkSheetBtnClick(String eventBusId, WorkSheetRowBtn workSheetRowBtn) {
        this.eventBusId = eventBusId;
        this.workSheetRowBtn = workSheetRowBtn;
    }
}
