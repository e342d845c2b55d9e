/*
 * View contract for editing schedule categories: it redraws the category list and reports an empty
 * name.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IScheduleCategoryEditView extends IBaseView {

    void updateShow(List<ScheduleCategoryVM> vms);

    void showNameIsNotAllowEmpty();
}
