/*
 * Dagger factory for ISetScheduleCategoryPresenter. On each get it fetches ScheduleViewData from
 * its provider and passes it to the module's provider method.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperationModule_ProvideSetScheduleCategoryPresenterFactory implements Factory<ISetScheduleCategoryPresenter> {
  private final CooperationModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public CooperationModule_ProvideSetScheduleCategoryPresenterFactory(CooperationModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public ISetScheduleCategoryPresenter get() {
    // The provider is asked again on every call, and this class stores no presenter, so each get
    // invokes the module method anew.
    ISetScheduleCategoryPresenter provided = module.provideSetScheduleCategoryPresenter(scheduleViewDataProvider.get());
    // Fails with NullPointerException because the module method is not marked Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method equivalent to the constructor.
   */
  public static Factory<ISetScheduleCategoryPresenter> create(CooperationModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new CooperationModule_ProvideSetScheduleCategoryPresenterFactory(module, scheduleViewDataProvider);
  }
}
