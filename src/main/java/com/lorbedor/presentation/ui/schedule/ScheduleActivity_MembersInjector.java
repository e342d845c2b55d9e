/*
 * Fills ScheduleActivity's injected fields. injectMembers first runs the BaseModuleActivity
 * injector on the same instance, then assigns the presenter taken from the provider to
 * mSchedulePagePresenter. create() is a static factory for the same constructor.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleActivity_MembersInjector
    implements MembersInjector<ScheduleActivity> {
  private final MembersInjector<BaseModuleActivity> supertypeInjector;

  private final Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider;

  public ScheduleActivity_MembersInjector(
      MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mSchedulePagePresenterProvider = mSchedulePagePresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleActivity instance) {
    // Fails fast on null so that neither injector touches a missing instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field, so the base activity's
    // dependencies are in place first.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection, so each activity gets whatever instance the
    // provider returns at that moment.
    instance.mSchedulePagePresenter = mSchedulePagePresenterProvider.get();
  }

  public static MembersInjector<ScheduleActivity> create(
      MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider) {
    return new ScheduleActivity_MembersInjector(
        supertypeInjector, mSchedulePagePresenterProvider);
  }
}
