/*
 * Presenter contract for the APK app list, adding nothing beyond IPresenter.
 */
package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IApkAppListPresenter extends IPresenter {
}
