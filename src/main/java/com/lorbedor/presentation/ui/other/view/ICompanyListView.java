/*
 * Declares a view whose only job is to display a list of Company entries handed to it.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ICompanyListView extends IBaseView{
	
	void renderCompanies(List<Company> companies);
}
