/*
 * Supplies ScheduleListViewData by combining a schedule repository, an IResUtil and an
 * IPreferenceManager. Each get() reads the three providers in that order, passes the instances to
 * ViewDataModule.provideScheduleListViewData and returns the result, throwing a
 * NullPointerException if it is null. The factory holds only the module and the providers, so
 * repeated get() calls run the module method each time.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvideScheduleListViewDataFactory implements Factory<ScheduleListViewData> {
  private final ViewDataModule module;

  private final Provider<IScheduleRepository> scheduleRepositoryProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public ViewDataModule_ProvideScheduleListViewDataFactory(ViewDataModule module,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    // The providers are stored but not read until get(), so building this factory creates none of
    // its dependencies.
    this.module = module;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.resUtilProvider = resUtilProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ScheduleListViewData get() {
    // Provider calls are evaluated left to right before the module runs, so a provider that throws
    // stops construction before the module method is reached.
    ScheduleListViewData provided = module.provideScheduleListViewData(scheduleRepositoryProvider.get(), resUtilProvider.get(), preferenceManagerProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleListViewData> create(ViewDataModule module,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    return new ViewDataModule_ProvideScheduleListViewDataFactory(module, scheduleRepositoryProvider, resUtilProvider, preferenceManagerProvider);
  }
}
