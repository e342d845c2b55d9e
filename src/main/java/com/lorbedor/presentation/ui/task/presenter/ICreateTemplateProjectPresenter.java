/*
 * Presenter contract for creating a project from a template. In CreateTemplateProjectPresenter,
 * createProject sends the visibility and group ids stored earlier through setVisibility or
 * updateProjectVisibility.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * 创建来自模板的项目
 */

public interface ICreateTemplateProjectPresenter extends IPresenter {

    void initCompanyData(String companyId,String projectId);

    int getVisibility();

    void setVisibility(int visibility);

    String getLastCompanyId();

    void saveCompanyId(String id);

    void updateProjectVisibility(int visibility, String groupIDs);

    void createProject(String name, String chargeUserId, String currentCompanyId, String complateId, String appId);
}
