/*
 * View contract for a department contact list that renders one ContactStamp per call.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IDepartmentContactListView extends IBaseView {
    void renderData(ContactStamp contactStamp);
}
