/*
 * A narrower form of ICreateProjectView. It keeps company choosing, visibility, success and the
 * folder-count error, but has no company-changed, failure or text-length callbacks.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICreateTemplateProjectView extends IBaseView {

    void chooseCompany();
    void renderCompany(Company company);
    void onProjectVisibilityUpdated(int visibility, String projectVisibilityAlias);
    void onSuccessCreate(CreateProjectResponse response);
    void showFolderCountErrorDialog();

}
