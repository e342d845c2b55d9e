/*
 * Builds YouzanPath instances for Dagger from an OAuth repository provider and a preference
 * manager provider.
 */
package com.lorbedor.domain.interactor.service;

import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouzanPath_Factory implements Factory<YouzanPath> {
  private final Provider<IOauthRepository> oauthRepositoryProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public YouzanPath_Factory(Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    this.oauthRepositoryProvider = oauthRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Asks both providers on every call and returns a new YouzanPath each time, so any sharing of
   * dependencies depends only on what the providers return.
   */
  @Override
  public YouzanPath get() {
    return new YouzanPath(
        oauthRepositoryProvider.get(),
        preferenceManagerProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is fetched from them until get() runs.
   */
  public static Factory<YouzanPath> create(Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    return new YouzanPath_Factory(oauthRepositoryProvider, preferenceManagerProvider);
  }
}
