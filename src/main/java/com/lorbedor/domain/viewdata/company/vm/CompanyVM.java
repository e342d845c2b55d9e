/*
 * Wraps a Company as a list item whose getType reports 0, a code it shares with CompanyJobVM.
 */
package com.lorbedor.domain.viewdata.company.vm;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class CompanyVM extends ViewModel<Company> implements IListItem {

    public CompanyVM() {
    }

    @Override
    public int getType() {
        return 0;
    }
}
