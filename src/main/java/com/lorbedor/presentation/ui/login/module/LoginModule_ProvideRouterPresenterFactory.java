/*
 * Dagger factory for IRouterPresenter that resolves KnowledgeViewData, APKViewData and
 * CompanyViewData from its three providers on each get() and passes them to
 * LoginModule.provideRouterPresenter. It keeps no reference to the presenter it returns, so every
 * call constructs a new RouterPresenterImpl.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideRouterPresenterFactory implements Factory<IRouterPresenter> {
  private final LoginModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public LoginModule_ProvideRouterPresenterFactory(
      LoginModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IRouterPresenter get() {  
    // Providers are read in parameter order (knowledge, APK, company); because each argument has a
    // distinct type, swapping two of them would not compile.
    IRouterPresenter provided = module.provideRouterPresenter(knowledgeViewDataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get());
    // A null presenter is reported here rather than passed on, because the provides method is not
    // marked nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRouterPresenter> create(
      LoginModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new LoginModule_ProvideRouterPresenterFactory(
        module, knowledgeViewDataProvider, apkViewDataProvider, companyViewDataProvider);
  }
}
