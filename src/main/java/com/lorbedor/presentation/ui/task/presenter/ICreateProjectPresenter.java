/*
 * Presenter contract for creating a project: company list handling, a remembered last company id,
 * visibility with group ids, and the create call. Unlike the template variant, createProject takes
 * no template or app id, and the companies can be set or read back locally.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ICreateProjectPresenter extends IPresenter {

    void setCompanies(List<Company> list);

    void initCompanyData(String companyId);

    int getVisibility();

    void setVisibility(int visibility);

    String getLastCompanyId();

    void saveCompanyId(String id);

    void updateProjectVisibility(int visibility, String groupIDs);

    List<Company> getLocalCompanies();

    void createProject(String name, String chargeUserId, String currentCompanyId);
}
