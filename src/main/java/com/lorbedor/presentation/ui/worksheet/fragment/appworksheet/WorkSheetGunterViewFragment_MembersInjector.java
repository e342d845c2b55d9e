/*
 * Fills a fragment's injected fields for Dagger: base-class members first through the supertype
 * injector, then mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetGunterViewFragment_MembersInjector implements MembersInjector<WorkSheetGunterViewFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;
  private final Provider<INewWorkSheetViewRecordPresenter> mPresenterProvider;

  public WorkSheetGunterViewFragment_MembersInjector(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<INewWorkSheetViewRecordPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetGunterViewFragment instance) {
    // A null target is rejected before any injection starts, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so LazyBaseNoShdowFragment's injected members are set before this class's own
    // field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether fragments share a presenter depends on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetGunterViewFragment> create(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<INewWorkSheetViewRecordPresenter> mPresenterProvider) {
    return new WorkSheetGunterViewFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
