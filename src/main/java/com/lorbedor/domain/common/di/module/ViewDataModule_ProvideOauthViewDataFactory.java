/*
 * Supplies OauthViewData: each get() takes an OAuth repository from its provider, passes it to
 * ViewDataModule.provideOauthViewData and returns the result, throwing a NullPointerException if
 * that result is null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.login.OauthViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvideOauthViewDataFactory implements Factory<OauthViewData> {
  private final ViewDataModule module;

  private final Provider<IOauthRepository> oauthRepositoryProvider;

  public ViewDataModule_ProvideOauthViewDataFactory(ViewDataModule module,
      Provider<IOauthRepository> oauthRepositoryProvider) {
    this.module = module;
    this.oauthRepositoryProvider = oauthRepositoryProvider;
  }

  @Override
  public OauthViewData get() {
    OauthViewData provided = module.provideOauthViewData(oauthRepositoryProvider.get());
    // requireNonNull turns a null from the module into an immediate NullPointerException here,
    // instead of a later failure where the value is injected.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OauthViewData> create(ViewDataModule module,
      Provider<IOauthRepository> oauthRepositoryProvider) {
    // Returns the concrete factory typed as Factory<OauthViewData>; otherwise this does the same
    // as calling the constructor.
    return new ViewDataModule_ProvideOauthViewDataFactory(module, oauthRepositoryProvider);
  }
}
