/*
 * Supplies IScheduleListPresenter instances to a Dagger graph by passing the ScheduleViewData from
 * the stored provider into ScheduleModule.provideScheduleListPresenter. No instance is cached
 * here: each get call queries the provider again and calls the module again.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleListPresenterFactory implements Factory<IScheduleListPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleListPresenterFactory(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleListPresenter get() {  
    // The view-data provider is read first, and its result becomes the module method's only
    // argument.
    IScheduleListPresenter presenter = module.provideScheduleListPresenter(scheduleViewDataProvider.get());
    // A null from the module fails here with a NullPointerException instead of reaching an
    // injection site.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static Factory<IScheduleListPresenter> create(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    return new ScheduleModule_ProvideScheduleListPresenterFactory(module, scheduleViewDataProvider);
  }
}
