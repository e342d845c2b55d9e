/*
 * Declares the contract for a share-settings screen, on top of IBaseView. It receives the outcome
 * of a range edit, errors from fetching a URL, a URL to pass on, and a shared state to restore.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IShareSettingView extends IBaseView{

    void showEditShareRangeSuccess(boolean isSuccess);

    /**
     * Gets the raw Throwable, not a message string, so the implementation decides how to describe
     * the error.
     */
    void showGetShareUrlError(Throwable error);

    void jumpToChatSelect(String url);

    void restoreShareStatus(boolean isShared);
}
