/*
 * Presenter contract for invite records, scoped through setCompanyId.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IInviteRecordsPresenter extends IPresenter {
    void setCompanyId(String companyId);
}
