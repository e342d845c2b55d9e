/*
 * Supplies the category edit presenter by feeding the value of a schedule view data provider into
 * ScheduleModule.provideScheduleCategoryEditPresenter. The module and provider are set once in the
 * constructor. Each get() call asks the provider again and builds a fresh presenter through the
 * module method, because this class keeps nothing between calls.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCategoryEditPresenterFactory implements Factory<IScheduleCategoryEditPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleCategoryEditPresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleCategoryEditPresenter get() {
    IScheduleCategoryEditPresenter provided = module.provideScheduleCategoryEditPresenter(scheduleViewDataProvider.get());
    // The module method must not yield null, so a null result becomes a NullPointerException here.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static Factory<IScheduleCategoryEditPresenter> create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCategoryEditPresenterFactory(module, scheduleViewDataProvider);
  }
}
