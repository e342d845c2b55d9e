/*
 * Presenter contract for editing a ScheduleCategoryVM. init takes the category, colour items are
 * loaded and then picked by position, and finishEditCategory receives the entered name.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IScheduleCategoryEditPresenter extends IPresenter {

    void init(ScheduleCategoryVM scheduleCategoryVM);

    void loadColorItems();

    void selectItem(int position);

    void finishEditCategory(String categoryName);
}
