/*
 * Presenter contract with one void call taking a worksheet id, a view id and a name.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetGroupFilterRowListPresenter extends IPresenter {
    void getNewViewPermission(String workSheetId, String viewId, String name);
}
