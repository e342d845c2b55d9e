/*
 * Declares the single call that loads the company list.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyNetworkPresenter extends IPresenter {
    void loadCompanyList();
}
