/*
 * Contract that a search screen fulfils for address-book search: drawing a full search result,
 * listing companies to filter by, and redrawing the filter button.
 */
package com.lorbedor.presentation.ui.search.view;

import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISearchAddressBookView extends IBaseView {
    void renderAllData(GlobalSearch searchResult);

    void renderFilter(List<CompanyVM> companyVMS);

    void refreshFilterButton();
}
