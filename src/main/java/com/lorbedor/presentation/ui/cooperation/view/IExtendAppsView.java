/*
 * Contract for an extended-apps screen. It renders a company app list together with a recent-app
 * list and opens the app store, an installed app or a web app. It also handles per-app action
 * dialogs, token requests and callback URL requests.
 */
package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IExtendAppsView extends IBaseView {
    void renderApps(List<CompanyApps> mAppList, List<CompanyApps> mRecentAppList);
    void openAppStore();
    void openInstalledApp(String packageName, String name, String url);
    void openWebApp(String url);
    void showAppActionDialog(String url, ExtendedApp extendedApp);
    void requestToken(String callbackUrl, ExtendedApp extendedApp);
    void requestCallbackUrl(String tagName, ExtendedApp extendedApp);
}
