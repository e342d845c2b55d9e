/*
 * Supplies UpgradeRepositoryImpl to Dagger. Each get builds a new repository with a proxy fetched
 * from the held provider at that moment.
 */
package com.lorbedor.data.repository.upgrade.impl;

import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeRepositoryImpl_Factory implements Factory<UpgradeRepositoryImpl> {
  private final Provider<ApiServiceProxy> proxyProvider;

  public UpgradeRepositoryImpl_Factory(Provider<ApiServiceProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public UpgradeRepositoryImpl get() {
    return new UpgradeRepositoryImpl(proxyProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, typed as Factory.
   */
  public static Factory<UpgradeRepositoryImpl> create(Provider<ApiServiceProxy> proxyProvider) {
    return new UpgradeRepositoryImpl_Factory(proxyProvider);
  }
}
