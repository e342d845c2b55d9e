/*
 * Defines the search presenter contract on top of IPresenter: keyword search, loading more
 * results, filter setup and refresh, type and company context, address-book sync, and local and
 * network searches.
 */
package com.lorbedor.presentation.ui.search.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISearchPresenter extends IPresenter {

    void initFilter();

    void search(String keyword);

    void getMoreData();

    void refreshDataByFilter();


    void setType(int type);

    void setUserRelateTaskApi(boolean userRelateTaskApi);

    boolean hasRequestData();

    void setCompanyId(String companyId);

    String getCompanyId();

    String getKeywords();

    void syncAddressBook();

    void searchContactAndNetData();

    void searchLocalContact();

    void searchNetData();
}
