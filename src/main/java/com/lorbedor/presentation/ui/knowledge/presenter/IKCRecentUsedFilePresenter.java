/*
 * Contract for a presenter that fetches the recently used files.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public abstract interface IKCRecentUsedFilePresenter extends IPresenter {
    void getRecentFiles();
}
