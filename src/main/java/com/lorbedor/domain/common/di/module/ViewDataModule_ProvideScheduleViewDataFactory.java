/*
 * Supplies ScheduleViewData from a schedule repository and the GlobalEntity, which are passed in
 * that order to ViewDataModule.provideScheduleViewData on every get(). A null from the module
 * becomes a NullPointerException, and create is a static route to the same constructor.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvideScheduleViewDataFactory implements Factory<ScheduleViewData> {
  private final ViewDataModule module;

  private final Provider<IScheduleRepository> scheduleRepositoryProvider;

  /**
   * Source of the GlobalEntity passed as the module method's second argument; it is read on each
   * get() rather than once at construction.
   */
  private final Provider<GlobalEntity> globalEntityProvider;

  public ViewDataModule_ProvideScheduleViewDataFactory(ViewDataModule module,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ScheduleViewData get() {
    ScheduleViewData provided = module.provideScheduleViewData(scheduleRepositoryProvider.get(), globalEntityProvider.get());
    // The module's result is returned as is, and a null result is never passed on to the caller.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleViewData> create(ViewDataModule module,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new ViewDataModule_ProvideScheduleViewDataFactory(module, scheduleRepositoryProvider, globalEntityProvider);
  }
}
