/*
 * Fills the injected fields of ApkLibraryDetailActivity. injectMembers first lets the supertype
 * injector fill the BaseActivityV2 members, then sets mPresenter from the Provider. Whether each
 * activity gets its own presenter or a shared one depends on how that Provider is bound. create()
 * is the static factory that pairs the two collaborators.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApkLibraryDetailActivity_MembersInjector implements MembersInjector<ApkLibraryDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IApkLibraryDetailPresenter> mPresenterProvider;

  public ApkLibraryDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IApkLibraryDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ApkLibraryDetailActivity instance) {
    // A null instance fails at once, before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the presenter field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ApkLibraryDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IApkLibraryDetailPresenter> mPresenterProvider) {
    return new ApkLibraryDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
