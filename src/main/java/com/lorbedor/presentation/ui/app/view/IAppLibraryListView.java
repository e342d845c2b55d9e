/*
 * View contract for an app library list: it receives the libraries as an ArrayList, a signal to
 * stop refreshing, Company choices with an int status for installing, the install outcome, and a
 * worksheet-count dialog.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IAppLibraryListView extends IBaseView {
    void renderLibraries(ArrayList<AppLibrary> apps);

    void hiderRefresh();

    void showInstallAppDialog(List<Company> companies, int status);

    void installAppResult(boolean b, HomeApp app, Throwable error, String defaultPkgName);

    void showWorkSheetNumDialog(Company company);
}
