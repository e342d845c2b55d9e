/*
 * View contract for filtering my contacts by company; the presenter supplies the company list.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IMyContactFilterView extends IBaseView {
    void updateCompany(List<Company> companies);
}
