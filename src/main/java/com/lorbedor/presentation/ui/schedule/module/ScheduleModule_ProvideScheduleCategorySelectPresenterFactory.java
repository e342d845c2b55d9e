/*
 * Supplies the category select presenter by feeding the value of a schedule view data provider
 * into ScheduleModule.provideScheduleCategorySelectPresenter. The module and provider are set once
 * in the constructor. Each get() call asks the provider again and has the module method build a
 * new presenter, because this class keeps nothing between calls.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCategorySelectPresenterFactory implements Factory<IScheduleCategorySelectPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleCategorySelectPresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleCategorySelectPresenter get() {
    IScheduleCategorySelectPresenter provided = module.provideScheduleCategorySelectPresenter(scheduleViewDataProvider.get());
    // The module method must not yield null, so a null result becomes a NullPointerException here.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static Factory<IScheduleCategorySelectPresenter> create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCategorySelectPresenterFactory(module, scheduleViewDataProvider);
  }
}
