/*
 * Turns SSOModule's presenter method into a Provider. Each get() pulls the current values from
 * both view data providers, calls the module, and rejects a null result.
 */
package com.lorbedor.sso.module;

import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SSOModule_ProvideSSOAccountPresenterFactory implements Factory<ISSOAccountPresenter> {
  private final SSOModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ApplicationViewData> applicationViewDataProvider;

  public SSOModule_ProvideSSOAccountPresenterFactory(SSOModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ApplicationViewData> applicationViewDataProvider) {  
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.applicationViewDataProvider = applicationViewDataProvider;
  }

  @Override
  public ISSOAccountPresenter get() {  
    // Nothing is cached here; the component wraps this factory in ScopedProvider to keep one
    // instance. Without that wrapper, each get() on the shown module would build a new presenter,
    // and each new presenter would register on the event bus.
    ISSOAccountPresenter provided = module.provideSSOAccountPresenter(companyViewDataProvider.get(), applicationViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Arguments are stored without null checks, so a null module or provider fails only at the first
   * get().
   */
  public static Factory<ISSOAccountPresenter> create(SSOModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ApplicationViewData> applicationViewDataProvider) {  
    return new SSOModule_ProvideSSOAccountPresenterFactory(module, companyViewDataProvider, applicationViewDataProvider);
  }
}
