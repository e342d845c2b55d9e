/*
 * View contract for picking a schedule category: work and task categories are toggled by name,
 * custom ones by index into the list given to showCustomCategory, and an error shows when none is
 * selected.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IScheduleCategorySelectView extends IBaseView {

    void unSelectWorkCategory();
    void unSelectTaskCategory();
    void unSelectCustomCategory(int index);
    void selectWorkCategory();
    void selectTaskCategory();
    void selectCustomCategory(int index);
    void showCustomCategory(List<ScheduleCategoryVM> vms);
    void showCategoryShouldSelectOneError();

}
