/*
 * Supplies SearchViewData: each get() takes the search repository from its provider, passes it to
 * ViewDataModule.provideSearchViewData and returns the result, throwing a NullPointerException if
 * it is null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.domain.viewdata.search.SearchViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvideSearchViewDataFactory implements Factory<SearchViewData> {
  private final ViewDataModule module;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  public ViewDataModule_ProvideSearchViewDataFactory(ViewDataModule module,
      Provider<ISearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchViewData get() {
    // Nothing is cached here, so each call goes through the module and the repository provider
    // again.
    SearchViewData provided = module.provideSearchViewData(searchRepositoryProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchViewData> create(ViewDataModule module,
      Provider<ISearchRepository> searchRepositoryProvider) {
    // Static equivalent of the constructor, typed as Factory<SearchViewData>.
    return new ViewDataModule_ProvideSearchViewDataFactory(module, searchRepositoryProvider);
  }
}
