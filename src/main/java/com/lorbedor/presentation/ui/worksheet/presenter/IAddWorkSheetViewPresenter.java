/*
 * Declares the operations for saving, deleting and copying a worksheet view, and for loading a
 * template into editing. Every method is void, so outcomes must reach callers through something
 * other than a return value.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAddWorkSheetViewPresenter extends IPresenter {

    /**
     * Takes eighteen positional parameters, with many neighbours of the same type, so swapped
     * arguments still compile; keep call sites in exactly this order.
     */
    void saveWorksheetView(String appId, String name, int id, String icon, String color, String viewName, String desc,
                           String displayControls, boolean forAllMembers, String auth, boolean enableSort, String sort, int showControl, String showNames,
                           int allowAdmin, boolean enableRockey, String rockey, String groupControlId);

    void deleteWorksheetView(WorkSheetView view, String worksheetId);

    void copyWorksheetView(String name, String viewId);

    void getTemplateIntoEdit(String id);
}
