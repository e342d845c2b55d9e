/*
 * Supplies IScheduleSelectPresenter instances to Dagger by calling
 * ScheduleModule.provideScheduleSelectPresenter, which takes no arguments. Every get call invokes
 * the module again.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSelectPresenter;

import dagger.internal.Factory;

import java.util.Objects;

public final class ScheduleModule_ProvideScheduleSelectPresenterFactory implements Factory<IScheduleSelectPresenter> {
  private final ScheduleModule module;

  public ScheduleModule_ProvideScheduleSelectPresenterFactory(ScheduleModule module) {  
    this.module = module;
  }

  @Override
  public IScheduleSelectPresenter get() {  
    IScheduleSelectPresenter presenter = module.provideScheduleSelectPresenter();
    // A null from the module becomes a NullPointerException here instead of being returned.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static Factory<IScheduleSelectPresenter> create(ScheduleModule module) {  
    return new ScheduleModule_ProvideScheduleSelectPresenterFactory(module);
  }
}
