/*
 * Older my-apps view contract: it renders app settings and a flat HomeAppsData, reports sort and
 * refresh failures, and receives app creation without a group argument.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IMyHomeAppsView extends IBaseView {
    void renderAppSetting(AppSettingWithCompanies appSettingWithCompanies);
    void renderData(HomeAppsData homeApks);
    void updateSortFailed();
    void refreshFailed();
    void createAppSuccess(String id, CreateApp createApp, String name, String companyId);
    void showCreateAppNumberOverDialog(String companyId);
}
