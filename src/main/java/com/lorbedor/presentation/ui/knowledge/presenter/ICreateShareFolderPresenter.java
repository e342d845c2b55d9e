/*
 * Contract implemented by CreateShareFolderPresenter: create a folder for a company and app,
 * choose the selected company from a Company or a project id, and save or read the last chosen
 * company id.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public abstract interface ICreateShareFolderPresenter extends IPresenter {

    void createShareFolder(String share_folder_name, List<FolderMember> members, String companyId, String appId);

    void initCompanyData(Company company);

    void initCompanyData(String projectid);

    void saveCompanyId(String companyId);

    String getLastCompanyId();
}
