/*
 * Presenter contract for fetching push debug token information.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPushSettingsPresenter extends IPresenter {
    void getDebugTokenInfo();

}
