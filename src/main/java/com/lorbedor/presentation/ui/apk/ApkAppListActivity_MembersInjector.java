/*
 * Performs field injection for ApkAppListActivity. injectMembers first runs the BaseActivityV2
 * injector, so inherited fields are set before this class's own mPresenter is taken from its
 * provider. A null instance throws NullPointerException before any injection happens. create is a
 * static factory with the same arguments as the constructor.
 */
package com.lorbedor.presentation.ui.apk;

import com.lorbedor.presentation.ui.apk.presenter.IApkAppListPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApkAppListActivity_MembersInjector implements MembersInjector<ApkAppListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IApkAppListPresenter> mPresenterProvider;

  public ApkAppListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IApkAppListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ApkAppListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh provider lookup runs on every injection; whether the presenter is shared depends on
    // how that provider was built.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ApkAppListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IApkAppListPresenter> mPresenterProvider) {
    return new ApkAppListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
