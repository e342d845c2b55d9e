/*
 * Contract for a folder-selection presenter: load companies from the database, then read the
 * loaded company list back locally.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * 文件目录presenter
 */

public interface ISelectFolderPresenter extends IPresenter {

    void getCompaniesFromDb();

    List<Company> getLocalCompaniesData();
}
