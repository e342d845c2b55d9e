/*
 * Supplies IScheduleSearchPresenter instances to Dagger through
 * ScheduleModule.providerScheduleSeachPresenter, which receives a ScheduleListViewData and a
 * ScheduleViewData. Both providers are fixed at construction. Every get call reads both providers
 * again and calls the module anew, so nothing is cached here.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ScheduleModule_ProviderScheduleSeachPresenterFactory implements Factory<IScheduleSearchPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleListViewData> scheduleListViewDataProvider;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProviderScheduleSeachPresenterFactory(ScheduleModule module,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    this.module = module;
    this.scheduleListViewDataProvider = scheduleListViewDataProvider;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleSearchPresenter get() {  
    // The list view data is read before the single-schedule view data, matching the order of the
    // module method's parameters.
    IScheduleSearchPresenter presenter = module.providerScheduleSeachPresenter(scheduleListViewDataProvider.get(), scheduleViewDataProvider.get());
    // A null from the module fails fast here with a NullPointerException carrying the message
    // below.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  /**
   * Equivalent to the constructor, with the two providers taken in the same order.
   */
  public static Factory<IScheduleSearchPresenter> create(ScheduleModule module,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    return new ScheduleModule_ProviderScheduleSeachPresenterFactory(module, scheduleListViewDataProvider, scheduleViewDataProvider);
  }
}
