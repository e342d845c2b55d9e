/*
 * Fills the worksheet list fragment's injected fields. The supertype's members are injected first,
 * then mPresenter is taken from its provider. A null instance throws before any injection happens.
 */
package com.lorbedor.presentation.ui.app.fragment;

import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppWorkSheetListFragment_MembersInjector implements MembersInjector<AppWorkSheetListFragment> {
  private final MembersInjector<BaseFragmentNoShdow> supertypeInjector;

  private final Provider<IAppWorksheetListPresenter> mPresenterProvider;

  public AppWorkSheetListFragment_MembersInjector(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<IAppWorksheetListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppWorkSheetListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are set before this class's field.
    supertypeInjector.injectMembers(instance);
    // A provider get() runs on every injection; whether it yields a new presenter each time
    // depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppWorkSheetListFragment> create(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<IAppWorksheetListPresenter> mPresenterProvider) {
    return new AppWorkSheetListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
