/*
 * Presenter contract whose only addition is a request to load the APK list.
 */
package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IApkPresenter extends IPresenter {
    void getApkList();
}
