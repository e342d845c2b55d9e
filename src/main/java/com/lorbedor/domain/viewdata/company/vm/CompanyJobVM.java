/*
 * Wraps a CompanyJob as a list item whose getType reports 0, the same code CompanyVM returns.
 */
package com.lorbedor.domain.viewdata.company.vm;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class CompanyJobVM extends ViewModel<CompanyJob> implements IListItem {

    public CompanyJobVM() {
    }

    @Override
    public int getType() {
        return 0;
    }
}
