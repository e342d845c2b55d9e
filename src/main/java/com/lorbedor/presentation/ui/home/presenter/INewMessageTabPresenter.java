/*
 * Declares void presenter calls. getCompanyList, createChat and inviteColleague match
 * IHomePresenter's signatures, while getHasProject and getAppSetting take no arguments.
 */
package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface INewMessageTabPresenter extends IPresenter {

	void getCompanyList();

	void getHasProject();

	void createChat(List<Contact> contacts);

	void inviteColleague(String companyId, List<Contact> groupContacts);

    void getAppSetting();
}
