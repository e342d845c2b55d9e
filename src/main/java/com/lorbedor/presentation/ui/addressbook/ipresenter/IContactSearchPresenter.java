/*
 * Presenter contract that searches contacts by keyword and sends an invitation to a mobile number.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IContactSearchPresenter extends IPresenter {
    void search(String keyword);
    void invite(String mobile);
}
