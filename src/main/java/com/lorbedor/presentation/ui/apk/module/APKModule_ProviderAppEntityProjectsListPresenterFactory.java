/*
 * Dagger factory that builds the app-entity project list presenter by passing the APKViewData from
 * its provider to APKModule.providerAppEntityProjectsListPresenter.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderAppEntityProjectsListPresenterFactory implements Factory<IAppEntityProjectsListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderAppEntityProjectsListPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppEntityProjectsListPresenter get() {
    // The provider is read on every call rather than once at construction, so each get sees
    // whatever APKViewData the graph supplies at that moment, and a null presenter throws.
    return Objects.requireNonNull(module.providerAppEntityProjectsListPresenter(apkViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppEntityProjectsListPresenter> create(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderAppEntityProjectsListPresenterFactory(module, apkViewDataProvider);
  }
}
