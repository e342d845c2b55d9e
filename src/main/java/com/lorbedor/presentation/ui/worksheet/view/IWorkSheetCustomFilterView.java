/*
 * Declares the contract for editing a custom filter, on top of IBaseView. It has create, delete
 * and save callbacks, and only create carries the resulting WorkSheetFilterList.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkSheetCustomFilterView extends IBaseView {

    void createFilterSuccess(WorkSheetFilterList filterList);

    void deleteFilterSuccess();

    void saveFilterSuccess();
}
