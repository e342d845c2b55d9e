/*
 * Presenter contract with one setter that gives the folder id the presenter works on.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectFilePresenter extends IPresenter {
    void setFolderId(String folderId);
}
