/*
 * Supplies an IEditAppDescriptionPresenter that APKModule builds from three inputs: an
 * APKViewData, a DispatchViewData and an IQiNiuRepository. Each input is pulled from its own
 * provider when get runs. The constructor and create only capture the module and the providers, so
 * none of the three is resolved until a presenter is requested.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderIEditAppDescriptionPresenterFactory
    implements Factory<IEditAppDescriptionPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<DispatchViewData> dispatchViewDataProvider;

  /**
   * Third input, fetched after the two view-data providers because arguments are evaluated left to
   * right.
   */
  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  public APKModule_ProviderIEditAppDescriptionPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.dispatchViewDataProvider = dispatchViewDataProvider;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
  }

  @Override
  public IEditAppDescriptionPresenter get() {
    // Any null from the module raises NullPointerException with this message rather than reaching
    // the caller.
    return Objects.requireNonNull(
        module.providerIEditAppDescriptionPresenter(
            apkViewDataProvider.get(), dispatchViewDataProvider.get(), qiNiuRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the provider arguments must be given in the same order
   * the constructor expects.
   */
  public static Factory<IEditAppDescriptionPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    return new APKModule_ProviderIEditAppDescriptionPresenterFactory(
        module, apkViewDataProvider, dispatchViewDataProvider, qiNiuRepositoryProvider);
  }
}
