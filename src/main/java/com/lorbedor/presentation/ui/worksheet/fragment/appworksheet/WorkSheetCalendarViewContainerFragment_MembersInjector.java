/*
 * Fills the dependencies of a WorkSheetCalendarViewContainerFragment for Dagger. The fields
 * declared on LazyBaseNoShdowFragment are filled first through supertypeInjector, then mPresenter
 * is taken from its provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetCalendarViewContainerFragment_MembersInjector
    implements MembersInjector<WorkSheetCalendarViewContainerFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;

  private final Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider;

  public WorkSheetCalendarViewContainerFragment_MembersInjector(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCalendarViewContainerFragment instance) {
    // A null fragment fails fast, before any injector or provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the presenter, so those fields are already set when
    // mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // get() runs on every injectMembers call. Whether it returns a new presenter or a shared one
    // depends on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetCalendarViewContainerFragment> create(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider) {
    return new WorkSheetCalendarViewContainerFragment_MembersInjector(
        supertypeInjector, mPresenterProvider);
  }
}
