/*
 * Supplies the detail presenter by calling ScheduleModule.provideScheduleDetailPresenter with
 * values from a schedule view data provider and a company view data provider. The module and both
 * providers are fixed when the factory is built. Each get() call pulls values from both providers
 * again and lets the module method construct a new presenter, since nothing is cached here.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleDetailPresenterFactory implements Factory<IScheduleDetailPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public ScheduleModule_ProvideScheduleDetailPresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IScheduleDetailPresenter get() {
    // Schedule view data is fetched before company view data, matching the module method's
    // parameter order.
    IScheduleDetailPresenter provided = module.provideScheduleDetailPresenter(scheduleViewDataProvider.get(), companyViewDataProvider.get());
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
  public static Factory<IScheduleDetailPresenter> create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new ScheduleModule_ProvideScheduleDetailPresenterFactory(module, scheduleViewDataProvider, companyViewDataProvider);
  }
}
