/*
 * Supplies DispatchViewData by fetching an IQiNiuRepository from its provider on each get() and
 * passing it to ViewDataModule.provideDiapatchViewData. Both the class name and the call use that
 * module method's spelling.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideDiapatchViewDataFactory
    implements Factory<DispatchViewData> {
  private final ViewDataModule module;

  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  public ViewDataModule_ProvideDiapatchViewDataFactory(
      ViewDataModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    this.module = module;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
  }

  @Override
  public DispatchViewData get() {
    // Nothing is cached here, so two get() calls invoke the module method twice.
    DispatchViewData provided =
        module.provideDiapatchViewData(qiNiuRepositoryProvider.get());
    // A null from the module method ends in a NullPointerException rather than a null return.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DispatchViewData> create(
      ViewDataModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    return new ViewDataModule_ProvideDiapatchViewDataFactory(module, qiNiuRepositoryProvider);
  }
}
