/*
 * Fills the injectable fields of ScheduleCreateOrEditActivity for Dagger. injectMembers rejects a
 * null instance, then runs the BaseActivityV2 injector first so inherited fields are set, and
 * finally assigns mPresenter from its Provider. create is a static factory that just calls the
 * constructor.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCreateOrEditActivity_MembersInjector implements MembersInjector<ScheduleCreateOrEditActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IScheduleCreateOrEditPresenter> mPresenterProvider;

  public ScheduleCreateOrEditActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IScheduleCreateOrEditPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleCreateOrEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get on every injection; whether each activity receives the same presenter depends on
    // how that Provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCreateOrEditActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IScheduleCreateOrEditPresenter> mPresenterProvider) {
    return new ScheduleCreateOrEditActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
