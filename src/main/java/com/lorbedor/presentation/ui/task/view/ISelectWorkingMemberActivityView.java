/*
 * Callback giving the member picker's host activity the list of companies to choose from.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISelectWorkingMemberActivityView extends IBaseView{
    void loadCompanies(List<Company> companyList);
}
