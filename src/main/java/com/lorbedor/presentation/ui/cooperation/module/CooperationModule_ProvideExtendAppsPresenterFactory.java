/*
 * Dagger factory that produces an IExtendAppsPresenter on each get call. It pulls
 * ApplicationViewData from its provider and passes it to the module method.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperationModule_ProvideExtendAppsPresenterFactory implements Factory<IExtendAppsPresenter> {
  private final CooperationModule module;

  private final Provider<ApplicationViewData> applicationViewDataProvider;

  public CooperationModule_ProvideExtendAppsPresenterFactory(CooperationModule module, Provider<ApplicationViewData> applicationViewDataProvider) {
    this.module = module;
    this.applicationViewDataProvider = applicationViewDataProvider;
  }

  @Override
  public IExtendAppsPresenter get() {
    // The provider is queried on every call, and this factory caches nothing, so repeated get
    // calls each invoke the module method again.
    IExtendAppsPresenter provided = module.provideExtendAppsPresenter(applicationViewDataProvider.get());
    // Rejects null because the module method is not marked Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IExtendAppsPresenter> create(CooperationModule module, Provider<ApplicationViewData> applicationViewDataProvider) {
    return new CooperationModule_ProvideExtendAppsPresenterFactory(module, applicationViewDataProvider);
  }
}
