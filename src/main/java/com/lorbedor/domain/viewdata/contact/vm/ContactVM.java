/*
 * Wraps a local Contact so it can be shown as a row in an IListItem list, always reporting view
 * type 0.
 */
package com.lorbedor.domain.viewdata.contact.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class ContactVM extends ViewModel<Contact> implements IListItem {
    @Override
    public int getType() {
        return 0;
    }
}
