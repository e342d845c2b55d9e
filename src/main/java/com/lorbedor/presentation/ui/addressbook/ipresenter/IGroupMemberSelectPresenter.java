/*
 * Presenter contract that refreshes a company's group members for selection, keyed by company id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGroupMemberSelectPresenter extends IPresenter {
    void refreshCompanyGroupMemberForSelect(String companyId);
}
