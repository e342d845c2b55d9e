/*
 * Presenter-facing contract for a project-creation screen: choosing and showing a company,
 * visibility changes, and outcomes for success, failure, too many folders and over-long text.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICreateProjectView extends IBaseView {
    void chooseCompany();
    void renderCompany(Company company);
    void onChangedCompany();
    /**
     * Takes both the numeric visibility and its display alias.
     */
    void onProjectVisibilityUpdated(int visibility, String projectVisibilityAlias);
    void onSuccessCreate(CreateProjectResponse response);
    void onCreateProjectFailed();
    void showFolderCountErrorDialog();
    void showMoreThan100word();
}
