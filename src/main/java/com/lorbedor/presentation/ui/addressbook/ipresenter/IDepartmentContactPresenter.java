/*
 * Presenter contract that fetches one department's contacts from the company id, department id and
 * parent department id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IDepartmentContactPresenter extends IPresenter {
    void getDepartmentContact(String companyId, String departId, String parentDepartId);
}
