/*
 * Wraps APKModule.providerIAppBottomGuideStyleMoreSettingPresenter as a Dagger factory: each get
 * pulls a value from the APKViewData provider and asks the module for the presenter. The
 * constructor and create keep only references.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory
    implements Factory<IAppBottomGuideStyleMoreSettingPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppBottomGuideStyleMoreSettingPresenter get() {
    // If the module returns null, NullPointerException is thrown with this message rather than
    // returning null.
    return Objects.requireNonNull(
        module.providerIAppBottomGuideStyleMoreSettingPresenter(apkViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<IAppBottomGuideStyleMoreSettingPresenter> create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory(
        module, apkViewDataProvider);
  }
}
