/*
 * Declares a debug-info presenter whose only extra entry point is initData.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IDebugInfoPresenter extends IPresenter {

    void initData();
}
