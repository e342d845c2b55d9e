/*
 * Callback contract that a screen implements so results can be pushed to it: an AppLibrary to
 * render, Company choices for installing, an install outcome with a HomeApp or error, and a
 * Company for a worksheet-count dialog.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IApkLibraryDetailView extends IBaseView {
    void renderLibraryDetail(AppLibrary appLibrary);

    void showInstallAppDialog(List<Company> companies);

    void installAppResult(boolean b, HomeApp app, Throwable error, String defaultPkgName);

    void showWorkSheetNumDialog(Company company);
}
