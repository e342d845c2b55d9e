/*
 * Presenter contract with one call that loads the charges for a folder id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPresenterFilterChargePresenter extends IPresenter {

    void getFolderCharges(String folderId);

}
