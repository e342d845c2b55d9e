/*
 * View contract extending IBaseView whose one callback receives the list of IndustryEntity
 * templates.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IAddWorksheetView extends IBaseView {
    void loadWorksheetTemplate(ArrayList<IndustryEntity> templates);
}
