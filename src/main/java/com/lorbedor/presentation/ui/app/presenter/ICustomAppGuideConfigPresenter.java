/*
 * One presenter call that sets an app's guide show mode number.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICustomAppGuideConfigPresenter extends IPresenter {
    void updateShowMode(String appId, int mode);
}
