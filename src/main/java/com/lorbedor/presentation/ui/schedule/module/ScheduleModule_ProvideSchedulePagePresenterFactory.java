/*
 * Supplies ISchedulePagePresenter instances to Dagger by calling
 * ScheduleModule.provideSchedulePagePresenter with one CompanyViewData and one ScheduleViewData.
 * Both values come from providers stored at construction. Each get call reads both providers again
 * and calls the module again, so no result is cached in this class.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ScheduleModule_ProvideSchedulePagePresenterFactory implements Factory<ISchedulePagePresenter> {
  private final ScheduleModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideSchedulePagePresenterFactory(ScheduleModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public ISchedulePagePresenter get() {  
    // Java evaluates arguments left to right, so the company provider is always read before the
    // schedule provider.
    ISchedulePagePresenter presenter = module.provideSchedulePagePresenter(companyViewDataProvider.get(), scheduleViewDataProvider.get());
    // A null from the module stops here with a NullPointerException instead of being handed to a
    // dependent.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static Factory<ISchedulePagePresenter> create(ScheduleModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    return new ScheduleModule_ProvideSchedulePagePresenterFactory(module, companyViewDataProvider, scheduleViewDataProvider);
  }
}
