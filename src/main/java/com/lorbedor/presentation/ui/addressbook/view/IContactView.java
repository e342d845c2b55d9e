/*
 * View contract for a contact screen that only needs to be told the current contact filter.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IContactView extends IBaseView {
    void updateFilter(ContactFilter contactFilter);
}
