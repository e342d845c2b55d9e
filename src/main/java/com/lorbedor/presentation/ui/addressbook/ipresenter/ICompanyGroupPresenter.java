/*
 * Presenter contract that refreshes a company's groups, either all of them or only the joined
 * ones.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyGroupPresenter extends IPresenter {
    void refreshAllGroup(String companyId);
    void refreshJoinedGroup(String companyId);
}
