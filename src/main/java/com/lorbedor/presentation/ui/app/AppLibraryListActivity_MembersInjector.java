/*
 * Dagger members injector for AppLibraryListActivity. injectMembers first lets the BaseActivityV2
 * injector fill the inherited fields, then takes a presenter from the provider into mPresenter. A
 * null instance is rejected with NullPointerException before anything is injected.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLibraryListActivity_MembersInjector implements MembersInjector<AppLibraryListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IAppLibraryListPresenter> mPresenterProvider;

  public AppLibraryListActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAppLibraryListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppLibraryListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppLibraryListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAppLibraryListPresenter> mPresenterProvider) {
    return new AppLibraryListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
