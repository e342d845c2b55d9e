/*
 * Declares one call that loads companies from a flag and a label string.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyListPresenter extends IPresenter {
    void initData(boolean hasMine, String personalProjectWithFriend);
}
