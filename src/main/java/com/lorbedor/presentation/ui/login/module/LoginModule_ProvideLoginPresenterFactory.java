/*
 * Dagger factory for ILoginPresenter, holding the LoginModule and one provider for each of the
 * four constructor arguments. get() resolves all four dependencies, passes them to
 * provideLoginPresenter in parameter order and checks the result for null. Nothing is cached, so
 * each call creates a new LoginPresenter.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<ILoginPresenter> {
  private final LoginModule module;

  private final Provider<CurUserViewData> viewDataProvider;

  private final Provider<OauthViewData> oauthViewDataProvider;

  private final Provider<IAppParam> iAppParamProvider;

  /**
   * Providers are stored rather than values, so dependencies are resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<GlobalEntity> globalEntityProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module,
      Provider<CurUserViewData> viewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider,
      Provider<IAppParam> iAppParamProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
    this.oauthViewDataProvider = oauthViewDataProvider;
    this.iAppParamProvider = iAppParamProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ILoginPresenter get() {  
    // Argument order must match provideLoginPresenter's signature: user view data, OauthViewData,
    // app parameters, then the global entity; the four provider get() calls run left to right in
    // that order.
    ILoginPresenter provided = module.provideLoginPresenter(viewDataProvider.get(), oauthViewDataProvider.get(), iAppParamProvider.get(), globalEntityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoginPresenter> create(
      LoginModule module,
      Provider<CurUserViewData> viewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider,
      Provider<IAppParam> iAppParamProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(
        module, viewDataProvider, oauthViewDataProvider, iAppParamProvider, globalEntityProvider);
  }
}
