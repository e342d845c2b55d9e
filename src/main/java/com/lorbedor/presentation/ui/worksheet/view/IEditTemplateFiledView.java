/*
 * View contract extending IBaseView that receives worksheet details and a template to load fields
 * from, and is told when an operation succeeds.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IEditTemplateFiledView extends IBaseView {
    void loadWorksheetInfo(WorkSheetDetail worksheetDetailEntity);

    void loadFiled(WorksheetTemplateEntity template);

    void showSuccess();
}
