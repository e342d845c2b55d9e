/*
 * Supplies ScheduleDetailActivity with its detail presenter after the BaseActivityV2 injector has
 * filled the inherited members. The static create factory builds the injector from the two
 * dependencies, which are kept in final fields.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ScheduleDetailActivity_MembersInjector implements MembersInjector<ScheduleDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IScheduleDetailPresenter> mScheduleDetailPresenterProvider;

  public ScheduleDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IScheduleDetailPresenter> mScheduleDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mScheduleDetailPresenterProvider = mScheduleDetailPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleDetailActivity instance) {
    // Rejects a null activity up front with a NullPointerException, before the base injector runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection. Whether that gives a new presenter or a shared
    // one depends on the provider that is bound.
    instance.mScheduleDetailPresenter = mScheduleDetailPresenterProvider.get();
  }

  public static MembersInjector<ScheduleDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IScheduleDetailPresenter> mScheduleDetailPresenterProvider) {  
      return new ScheduleDetailActivity_MembersInjector(supertypeInjector, mScheduleDetailPresenterProvider);
  }
}
