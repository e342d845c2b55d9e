/*
 * Presenter contract that loads a department's contacts by company, department and parent
 * department ids.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IDepartmentContactListPresenter extends IPresenter {
    void getDepartContacts(String companyId, String departId, String parentDepartId);
}
