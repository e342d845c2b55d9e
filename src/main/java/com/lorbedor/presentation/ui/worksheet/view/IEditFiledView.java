/*
 * View contract extending IBaseView whose implementer supplies, on request, the edited template
 * control and the default field value and title.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IEditFiledView extends IBaseView {
    WorksheetTemplateControl getResultTemplate();
    String getDefaultFiledValue();
    String getDefaultFiledTitle();
}
