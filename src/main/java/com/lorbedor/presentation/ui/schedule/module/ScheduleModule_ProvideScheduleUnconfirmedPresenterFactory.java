/*
 * Supplies IScheduleUnconfirmedPresenter instances to Dagger by passing the ScheduleViewData from
 * the held provider into ScheduleModule.provideScheduleUnconfirmedPresenter. Each get call repeats
 * both steps, so whether callers share an instance is decided by the module and provider, not by
 * this class.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory implements Factory<IScheduleUnconfirmedPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleUnconfirmedPresenter get() {  
    // The provider is asked first, and its value is passed straight into the module method.
    IScheduleUnconfirmedPresenter presenter = module.provideScheduleUnconfirmedPresenter(scheduleViewDataProvider.get());
    // Any null presenter is turned into a NullPointerException here.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static Factory<IScheduleUnconfirmedPresenter> create(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    return new ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory(module, scheduleViewDataProvider);
  }
}
