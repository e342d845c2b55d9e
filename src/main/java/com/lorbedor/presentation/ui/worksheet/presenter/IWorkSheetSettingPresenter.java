/*
 * Declares worksheet settings operations: deletion, copying with several include flags, editing
 * the name and description, opening the template for editing, listing icons, and a company lookup
 * by project id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetSettingPresenter extends IPresenter {
    void deleteWorksheet(String projectId, String worksheetId, String appId);

    /**
     * doCopy, doTeam and doView are three adjacent booleans, followed by viewId, colType and link
     * as adjacent Strings. Their order must match exactly, because a swap still compiles.
     */
    void copyWorkSheet(String projectId, String worksheetId, String name, String desc, boolean doCopy
            , boolean doTeam, boolean doView, String viewId, String colType, String link);

    void editWorkSheetInfo(String appId, AppWorkSheet appWorkSheet, String name, String desc
            , String controlId, String oldName);

    void getTemplateIntoEdit(String worksheetId);

    void getIconList(String worksheetId);

    void getCompanyByIdAndShowDialog(String projectId);
}
