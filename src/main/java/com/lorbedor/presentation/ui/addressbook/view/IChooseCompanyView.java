/*
 * View contract for picking one company from a list that the presenter supplies.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IChooseCompanyView extends IBaseView {
    void updateCompanyList(List<Company> companies);

    void chooseCompany(Company company);
}
