/*
 * Presenter for the APK app list with no behaviour of its own; everything comes from
 * BasePresenter.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.presentation.ui.apk.presenter.IApkAppListPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class ApkAppListPresenter<T extends IBaseView> extends BasePresenter<T> implements IApkAppListPresenter{
}
