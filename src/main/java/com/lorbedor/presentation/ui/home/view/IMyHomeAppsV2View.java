/*
 * View contract for the second version of the my-apps home screen. It renders the selected company
 * alongside the full list, app settings and grouped app data. It also offers company selection,
 * reports app creation and sort failure, and toggles refreshing.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IMyHomeAppsV2View extends IBaseView {
    void renderCompany(Company company, List<Company> companies);
    void renderAppSetting(AppSettingWithCompanies appSettingWithCompanies); 
    void renderHomeAppsData(HomeAppsOutDataV2 homeAppsData);
    /**
     * The argument order here is id, createApp, name, companyId, homeGroup, while
     * IHomeGroupDetailView puts companyId first, so callers must match each interface separately.
     */
    void createAppSuccess(String id, CreateApp createApp, String name, String companyId, HomeAppGroup homeGroup);
    void updateSortFailed();
    void showCompaniesSelect(List<Company> companies);
    void showCreateAppNumberOverDialog(String companyId);
    void postRefreshing(boolean refreshing);
    Company getSelectCompany();
}
