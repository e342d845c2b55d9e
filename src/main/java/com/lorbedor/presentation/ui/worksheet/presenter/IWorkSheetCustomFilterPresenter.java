/*
 * Presenter contract for creating, saving and deleting custom worksheet filters. Create and save
 * both take the filter items, an int filterType, an account id, a token and the template.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetCustomFilterPresenter extends IPresenter {
    void createFilter(String name, ArrayList<WorkSheetFilterItem> filterItems, int filterType, String accountId, String token, WorksheetTemplateEntity template);
    /**
     * Where createFilter takes a name, this call takes an existing WorkSheetFilterList and a
     * worksheet id.
     */
    void saveFilterData(WorkSheetFilterList workSheetFilterList, ArrayList<WorkSheetFilterItem> filterItems, int filterType, String accountId, String token, String worksheetId, WorksheetTemplateEntity template);
    void deleteFilter(String filterId);
}
