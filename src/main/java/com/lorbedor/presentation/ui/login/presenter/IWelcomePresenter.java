/*
 * Contract for the launch screen: initialise data, load the user, track first launch, go on.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWelcomePresenter extends IPresenter{
    void initData();
    void loadUser();
    boolean isFirstLaunch();
    void setLaunchSuccess();
    void gotoNextPage();
}
