/*
 * Presenter contract for choosing schedule categories. One init takes the selected list and a
 * custom category, the other takes a page type. Work and task categories toggle by boolean, and
 * custom ones are selected or deleted by int.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IScheduleCategorySelectPresenter extends IPresenter {
    void init(ArrayList<ScheduleCategoryVM> selectedCategories, ScheduleCategoryVM customCategory);
    void loadCustomCategories();
    void checkedWorkCategory(boolean isChecked);
    void checkedTaskCategory(boolean isChecked);
    void selectCustomCategory(int position);
    void finishSelectCategories();

    void init(int pageType);

    void deleteCustomCategory(int category);
}
