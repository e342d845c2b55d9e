/*
 * Carries a list of category view models plus a single category view model, both set directly.
 */
package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.ArrayList;

public class ScheduleSelectCategoryEvent {
    public ArrayList<ScheduleCategoryVM> mScheduleCategoryVMs;
    public ScheduleCategoryVM mScheduleCategoryVM;
}
