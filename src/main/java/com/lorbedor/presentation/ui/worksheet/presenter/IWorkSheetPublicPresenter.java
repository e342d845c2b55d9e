/*
 * Declares a sharing presenter contract: initId takes the app, worksheet, view, row and share ids,
 * share takes the type, password, authorization and deadline options, and updateStatus takes a
 * validity flag.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetPublicPresenter extends IPresenter {
    void share(int type, boolean needPassword, boolean needAuthorization, String sharePassword, String shareDeadline);

    void updateStatus(boolean isValid);

    void initId(String appId, String worksheetId, String viewId, String rowId, String currentInitShareId);
}
