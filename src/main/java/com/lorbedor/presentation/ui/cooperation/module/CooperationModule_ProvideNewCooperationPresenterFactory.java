/*
 * Dagger factory for INewCooperationPresenter. It holds the module and three providers. On each
 * get it fetches the application, current-user and APK view data and hands them to the module
 * method in that order.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperationModule_ProvideNewCooperationPresenterFactory implements Factory<INewCooperationPresenter> {
  private final CooperationModule module;

  private final Provider<ApplicationViewData> applicationViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  public CooperationModule_ProvideNewCooperationPresenterFactory(CooperationModule module,
      Provider<ApplicationViewData> applicationViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.applicationViewDataProvider = applicationViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public INewCooperationPresenter get() {
    // All three providers are called on each get, so each of the three bindings must resolve
    // whenever a presenter is requested.
    INewCooperationPresenter provided = module.provideNewCooperationPresenter(applicationViewDataProvider.get(), curUserViewDataProvider.get(), apkViewDataProvider.get());
    if (provided == null) {
      // Throws here instead of returning null, since the module method carries no Nullable mark,
      // so the failure shows at injection rather than at first use.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Gives the same result as the constructor; arguments follow the module method's parameter
   * order.
   */
  public static Factory<INewCooperationPresenter> create(CooperationModule module,
      Provider<ApplicationViewData> applicationViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider, Provider<APKViewData> apkViewDataProvider) {
    return new CooperationModule_ProvideNewCooperationPresenterFactory(module, applicationViewDataProvider, curUserViewDataProvider, apkViewDataProvider);
  }
}
