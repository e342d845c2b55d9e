/*
 * Declares the contract that HomeAppsV2Presenter implements. No method returns a value, so results
 * reach the screen through the view callbacks that the implementation makes.
 */
package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IHomeAppsV2Presenter extends IPresenter {
    void getCurrentCompanyShow(boolean refreshAllCompanies);

    void getCompaniesAndSelect();

    void getHomeApps(Company company);

    void createApp(String projectId, String name);

    void createGroupApp(String projectId, String name, HomeAppGroup homeGroup);

    void getAppSetting();

    void updateSort(String apps, String sortType, String projectId, HomeAppGroup homeAppGroup);
}
