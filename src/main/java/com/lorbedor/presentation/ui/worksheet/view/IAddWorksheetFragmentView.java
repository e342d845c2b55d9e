/*
 * View contract extending IBaseView whose one callback receives a list of WorkSheet templates.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IAddWorksheetFragmentView extends IBaseView {
    void loadTemplates(ArrayList<WorkSheet> templates);
}
