/*
 * Declares the callbacks a worksheet settings screen receives: opening field editing with a
 * template, copy errors by int code, icon lists, edit and delete outcomes, and a dialog built from
 * a Company.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkSheetSettingView extends IBaseView {

    void intoEditFiledActivity(WorksheetTemplateEntity entity);

    void showCopyErrorDialog(int errorCode);

    void renderIconList(ProjectAppIcon projectIcon);

    void editInfoSuccess();

    void editFailed();

    void showDeleteWorksheetSuccess();

    void showWorkSheetNumDialog(Company company);
}
