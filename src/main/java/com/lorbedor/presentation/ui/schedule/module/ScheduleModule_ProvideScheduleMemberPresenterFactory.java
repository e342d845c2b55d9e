/*
 * Supplies IScheduleMemberPresenter instances to Dagger by passing the ScheduleViewData from the
 * held provider into ScheduleModule.provideScheduleMemberPresenter. Nothing is cached, so every
 * get call queries the provider again and invokes the module anew.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleMemberPresenterFactory implements Factory<IScheduleMemberPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleMemberPresenterFactory(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleMemberPresenter get() {  
    // The provider is queried on every call, so each presenter is built from whatever
    // ScheduleViewData the provider returns at that moment.
    IScheduleMemberPresenter presenter = module.provideScheduleMemberPresenter(scheduleViewDataProvider.get());
    // A null presenter is rejected with a NullPointerException carrying the message below.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  /**
   * Same as calling the constructor: it only stores the module and the provider.
   */
  public static Factory<IScheduleMemberPresenter> create(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    return new ScheduleModule_ProvideScheduleMemberPresenterFactory(module, scheduleViewDataProvider);
  }
}
