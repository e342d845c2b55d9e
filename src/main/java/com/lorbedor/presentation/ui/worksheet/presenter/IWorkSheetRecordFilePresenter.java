/*
 * Declares the same two operations as IWorkSheetRowPresenter: a root-existence check by project id
 * and a source id setter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetRecordFilePresenter extends IPresenter {
    void getUserRootExist(String currentProjectId);

    void setSourceId(String sourceId);
}
