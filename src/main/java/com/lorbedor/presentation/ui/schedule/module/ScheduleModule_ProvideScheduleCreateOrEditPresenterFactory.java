/*
 * Supplies the create-or-edit presenter by calling
 * ScheduleModule.provideScheduleCreateOrEditPresenter with values from a schedule view data
 * provider and a company view data provider. The module and both providers are stored at
 * construction. Each get() call queries both providers and runs the module method anew, so no
 * presenter is kept between calls.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory implements Factory<IScheduleCreateOrEditPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IScheduleCreateOrEditPresenter get() {
    // The schedule view data provider is queried before the company one, following the module
    // method's parameter order and Java's left-to-right argument evaluation.
    IScheduleCreateOrEditPresenter provided = module.provideScheduleCreateOrEditPresenter(scheduleViewDataProvider.get(), companyViewDataProvider.get());
    // A null from the module method fails fast with a NullPointerException instead of reaching the
    // caller.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut that forwards its three arguments to the constructor.
   */
  public static Factory<IScheduleCreateOrEditPresenter> create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory(module, scheduleViewDataProvider, companyViewDataProvider);
  }
}
