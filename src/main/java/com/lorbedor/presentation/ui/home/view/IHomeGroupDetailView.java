/*
 * View contract for the home group detail screen. It renders app settings and one group, reports
 * whether a sort update failed or succeeded, and receives app-creation results. getSelectCompany
 * lets a presenter read the company currently chosen in the view.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IHomeGroupDetailView extends IBaseView {
    void renderAppSetting(AppSettingWithCompanies appSettingWithCompanies);
    void renderHomeGroup(HomeAppGroup homeAppGroup);
    void postRefresh(boolean refreshing);
    void updateSortFailed();
    void updateSortSuccess();
    void createAppSuccess(String companyId, CreateApp createApp, String appName, String appDesc, HomeAppGroup homeAppGroup);
    void showCreateAppNumberOverDialog(String companyId);
    Company getSelectCompany();
}
