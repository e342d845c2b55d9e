/*
 * Declares saving a template for a company and an app, with a status, a description, a control
 * list and a list of removeIds, and fetching the template by company and app id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IEditFiledPresenter extends IPresenter {
    void saveTemplate(String companyId, String appId, String id, int status, String desc, ArrayList<WorksheetTemplateControl> controls, ArrayList<String> removeIds);

    void getTemplateFiled(String companyId, String appId);

}
