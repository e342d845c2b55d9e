/*
 * Event pairing a category view model with a HandleType code: New, Edit or Delete.
 */
package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

public class ScheduleCategoryChangeEvent {

    public ScheduleCategoryVM scheduleCategoryVm;
    @HandleType
    public int handleType;
}
