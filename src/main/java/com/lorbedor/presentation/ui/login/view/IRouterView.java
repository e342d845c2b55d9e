/*
 * Router screen contract: it shows an app library dialog or an install dialog for a library across
 * a company list. It reports the install result with its HomeApp and forwards to login with
 * credentials, to home, or to a preview of a Node.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IRouterView extends IBaseView {
    void showLibraryDialog(AppLibrary appLibrary);
    void showInstallAppDialog(List<Company> companyList, AppLibrary appLibrary);
    void installAppResult(boolean isSuccess, HomeApp homeApp);
    void gotoLoginPage(String account, String password);
    void gotoHomePage();
    void gotoPreviewPage(Node node);
}
