/*
 * Fills a ScheduleDateSelectListFragment's injected members in two steps. The BaseFragmentV2
 * injector handles the inherited members first, and then the fragment's presenter field is taken
 * from its provider. The static create factory only forwards both dependencies to the constructor,
 * and the injector keeps no other state.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ScheduleDateSelectListFragment_MembersInjector implements MembersInjector<ScheduleDateSelectListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider;

  public ScheduleDateSelectListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mScheduleListPresenterProvider = mScheduleListPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleDateSelectListFragment instance) {
    // A null target fails at once with a NullPointerException carrying this message, before either
    // dependency is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Inherited members are injected before the subclass's own field, so the presenter is assigned
    // to a fragment whose base-class members are already set.
    supertypeInjector.injectMembers(instance);
    instance.mScheduleListPresenter = mScheduleListPresenterProvider.get();
  }

  public static MembersInjector<ScheduleDateSelectListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {  
      return new ScheduleDateSelectListFragment_MembersInjector(supertypeInjector, mScheduleListPresenterProvider);
  }
}
