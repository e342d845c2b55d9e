/*
 * Callbacks for a company list screen: render the companies, and show or hide an empty view.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ICompanyNetworkView extends IBaseView{

    void renderCompanyList(List<Company> companies);

    void showEmptyView();

    void hideEmptyView();

}
