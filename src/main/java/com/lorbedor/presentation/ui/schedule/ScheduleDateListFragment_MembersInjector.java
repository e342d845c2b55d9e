/*
 * Fills the fragment's injected presenter field for Dagger. It first runs the BaseFragmentV2
 * injector for the superclass members, then sets mScheduleListPresenter from its provider. A null
 * instance is rejected with a NullPointerException. create is the static factory that pairs the
 * two dependencies.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDateListFragment_MembersInjector implements MembersInjector<ScheduleDateListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider;

  public ScheduleDateListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mScheduleListPresenterProvider = mScheduleListPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleDateListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field. get() is called on every
    // injection; whether it returns a new presenter depends on how the provider is bound.
    supertypeInjector.injectMembers(instance);
    instance.mScheduleListPresenter = mScheduleListPresenterProvider.get();
  }

  public static MembersInjector<ScheduleDateListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {
    return new ScheduleDateListFragment_MembersInjector(supertypeInjector, mScheduleListPresenterProvider);
  }
}
