/*
 * Supplies an IAppWorkSheetSectionSortPresenter: get takes the current APKViewData from its
 * provider and passes it to APKModule.providerIAppWorkSheetSectionSortPresenter. Construction and
 * create only store references.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory
    implements Factory<IAppWorkSheetSectionSortPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppWorkSheetSectionSortPresenter get() {
    // Each call repeats the lookup and the module call; a null result throws NullPointerException
    // with this message.
    return Objects.requireNonNull(
        module.providerIAppWorkSheetSectionSortPresenter(apkViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, typed as the Factory interface.
   */
  public static Factory<IAppWorkSheetSectionSortPresenter> create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory(
        module, apkViewDataProvider);
  }
}
