/*
 * Contract for a screen that lists schedule categories, receiving them as ScheduleCategoryVM items
 * to render.
 */
package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISetScheduleCategoryView extends IBaseView {
    void renderCategories(List<ScheduleCategoryVM> categories);
}
