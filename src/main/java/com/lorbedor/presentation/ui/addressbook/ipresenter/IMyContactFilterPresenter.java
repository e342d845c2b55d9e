/*
 * Presenter contract for filtering the contact list, with one call that sets up the company list.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyContactFilterPresenter extends IPresenter {
    void initCompanyList();
}
