/*
 * Supplies the date list presenter by calling ScheduleModule.provideScheduleDateListPresenter with
 * values from a list view data provider and a schedule view data provider. The module and both
 * providers are fixed when the factory is built. Each get() call pulls fresh values from both
 * providers and runs the module method again, so this class holds no presenter itself.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleDateListPresenterFactory implements Factory<IScheduleDateListPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleListViewData> scheduleListViewDataProvider;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleDateListPresenterFactory(ScheduleModule module, Provider<ScheduleListViewData> scheduleListViewDataProvider, Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleListViewDataProvider = scheduleListViewDataProvider;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleDateListPresenter get() {
    // The list view data provider is queried first and the schedule view data provider second, the
    // same order the module method declares its parameters.
    IScheduleDateListPresenter provided = module.provideScheduleDateListPresenter(scheduleListViewDataProvider.get(), scheduleViewDataProvider.get());
    // A null result from the module method is turned into a NullPointerException rather than
    // returned.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut that passes its three arguments straight to the constructor.
   */
  public static Factory<IScheduleDateListPresenter> create(ScheduleModule module, Provider<ScheduleListViewData> scheduleListViewDataProvider, Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleDateListPresenterFactory(module, scheduleListViewDataProvider, scheduleViewDataProvider);
  }
}
