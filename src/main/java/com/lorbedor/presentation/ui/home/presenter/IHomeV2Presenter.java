/*
 * Extends the IHomePresenter set of calls with a few changes. It shares getSessionNotifyCount,
 * logout, initData, putCompanyToPreference, createChat and inviteColleague, and swaps
 * getCompanyList for getCompanyListShowDialog. It adds calls for address-book resets, API info,
 * app settings, version checks, friend refresh and unread-count refresh. Every method returns
 * void.
 */
package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.user.ContactChangeSocketMessage;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import java.util.List;

public interface IHomeV2Presenter extends IPresenter {

    void getCompanyListShowDialog();

    void getSessionNotifyCount();

    void logout();

    void initData();

    void putCompanyToPreference();

    void createChat(List<Contact> members);

    void inviteColleague(String companyId, List<Contact> groupContacts);

    void checkNeedResetContactByUnread(String type);

    void resetCompanyAddressBook(ContactChangeSocketMessage contactChangeSocketMessage);

    void getCurrentApiInfo();

    void getAppSetting();

    void checkVersionInfoIsCompanyUpdate(VersionInfo versionInfo);

    void refreshMyFriend();

    void refreshUnReadCount();

    void resetAddressBook(String companyId);
}
