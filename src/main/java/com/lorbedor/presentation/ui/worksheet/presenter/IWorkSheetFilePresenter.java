/*
 * Presenter contract with two void calls, both taking a source id, matching the first two calls of
 * the comment presenter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetFilePresenter extends IPresenter {
    void setSourceId(String sourceId);
    void getUserRootExist(String sourceId);
}
