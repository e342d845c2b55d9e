/*
 * Declares void presenter calls covering companies, session notify counts, logout, data setup,
 * chat creation from contacts and inviting colleagues into a company.
 */
package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IHomePresenter extends IPresenter {

	void getCompanyList();

	void getSessionNotifyCount();

	void logout();

	void initData();

	void putCompanyToPreference();

	void createChat(List<Contact> contacts);

	void inviteColleague(String companyId, List<Contact> groupContacts);
}
