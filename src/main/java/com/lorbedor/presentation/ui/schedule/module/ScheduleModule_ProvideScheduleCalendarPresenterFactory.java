/*
 * Supplies the calendar presenter by passing the value of a ScheduleListViewData provider to
 * ScheduleModule.provideScheduleCalendarPresenter. The module and provider are fixed at
 * construction. Every get() call queries the provider and runs the module method again, so no
 * presenter is cached here.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCalendarPresenterFactory implements Factory<IScheduleCalendarPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleListViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleCalendarPresenterFactory(ScheduleModule module, Provider<ScheduleListViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleCalendarPresenter get() {
    IScheduleCalendarPresenter provided = module.provideScheduleCalendarPresenter(scheduleViewDataProvider.get());
    // A null result is rejected with a NullPointerException instead of being returned.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut that builds the factory through its constructor.
   */
  public static Factory<IScheduleCalendarPresenter> create(ScheduleModule module, Provider<ScheduleListViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCalendarPresenterFactory(module, scheduleViewDataProvider);
  }
}
