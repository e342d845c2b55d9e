/*
 * Presenter contract for keyword search over contacts, over one company's external contacts, over
 * groups, and over contacts filtered by an app's worksheet control.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAddressbookSearchPresenter extends IPresenter {
    void searchContactByKeyword(String key);
    void searchExternalContactByKeyword(String keyword, String companyId);
    void searchGroupByKeyword(String key);
    void searchAppFilterContactByKeyword(String keyword, String appId, String controlId, String worksheetId);

}
