/*
 * Fills a ScheduleMemberFragment's injected fields for Dagger: the BaseFragmentV2 fields first
 * through the supertype injector, then the presenter from its provider.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleMemberFragment_MembersInjector implements MembersInjector<ScheduleMemberFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IScheduleMemberPresenter> mScheduleMemberPresenterProvider;

  public ScheduleMemberFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleMemberPresenter> mScheduleMemberPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mScheduleMemberPresenterProvider = mScheduleMemberPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleMemberFragment instance) {
    // Rejects a null instance with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before the subclass field, so base-class injection is done when
    // the presenter is set.
    supertypeInjector.injectMembers(instance);
    // Calls the provider on each injection; whether the instance is shared follows from the
    // binding's scope.
    instance.mScheduleMemberPresenter = mScheduleMemberPresenterProvider.get();
  }

  public static MembersInjector<ScheduleMemberFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleMemberPresenter> mScheduleMemberPresenterProvider) {
    return new ScheduleMemberFragment_MembersInjector(supertypeInjector, mScheduleMemberPresenterProvider);
  }
}
