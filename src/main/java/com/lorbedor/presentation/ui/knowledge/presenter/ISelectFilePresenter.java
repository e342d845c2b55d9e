/*
 * Contract for loading companies from the local database and returning the cached company list.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public abstract interface ISelectFilePresenter extends IPresenter {
    void getCompaniesFromDb();

    List<Company> getLocalCompaniesData();
}
