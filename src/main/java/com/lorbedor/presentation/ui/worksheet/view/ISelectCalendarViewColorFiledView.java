/*
 * Declares one callback, on top of IBaseView, that passes a template entity and an isAdd flag to
 * the implementing screen.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISelectCalendarViewColorFiledView extends IBaseView {
    void intoEditFiledActivity(WorksheetTemplateEntity control,boolean isAdd);
}
