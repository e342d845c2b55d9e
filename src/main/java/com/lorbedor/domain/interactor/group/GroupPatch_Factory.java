/*
 * Supplies GroupPatch instances for dependency injection. The two providers are stored when the
 * factory is built, and get() asks each one for its value at call time, then passes the values to
 * the GroupPatch constructor in the order repository, data source.
 */
package com.lorbedor.domain.interactor.group;

import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.repository.group.IGroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new GroupPatch from the providers' current values.
 */
public final class GroupPatch_Factory implements Factory<GroupPatch> {
  /**
   * Asked once for every get(). The factory itself never keeps the repository it returns.
   */
  private final Provider<IGroupRepository> groupRepositoryProvider;

  private final Provider<IGroupDataSource> groupDataSourceProvider;

  public GroupPatch_Factory(Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IGroupDataSource> groupDataSourceProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
  }

  @Override
  public GroupPatch get() {
    // Two get() calls ask each provider twice. Whether the resulting GroupPatch objects share one
    // repository or data source depends only on what the providers hand back.
    return new GroupPatch(groupRepositoryProvider.get(), groupDataSourceProvider.get());
  }

  public static Factory<GroupPatch> create(Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IGroupDataSource> groupDataSourceProvider) {
    return new GroupPatch_Factory(groupRepositoryProvider, groupDataSourceProvider);
  }
}
