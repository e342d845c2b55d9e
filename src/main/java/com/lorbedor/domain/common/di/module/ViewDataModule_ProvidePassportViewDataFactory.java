/*
 * Supplies PassportViewData by passing the passport repository from its provider to
 * ViewDataModule.providePassportViewData whenever get() is called, and rejects a null result with
 * a NullPointerException.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.domain.viewdata.passport.PassportViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvidePassportViewDataFactory implements Factory<PassportViewData> {
  private final ViewDataModule module;

  private final Provider<IPassportRepository> passportRepositoryProvider;

  public ViewDataModule_ProvidePassportViewDataFactory(ViewDataModule module,
      Provider<IPassportRepository> passportRepositoryProvider) {
    // Fields are only assigned here and never checked, so a null module or provider shows up as a
    // NullPointerException at the first get().
    this.module = module;
    this.passportRepositoryProvider = passportRepositoryProvider;
  }

  @Override
  public PassportViewData get() {
    // The factory caches nothing, so each get() builds a new result through the module.
    PassportViewData provided = module.providePassportViewData(passportRepositoryProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassportViewData> create(ViewDataModule module,
      Provider<IPassportRepository> passportRepositoryProvider) {
    return new ViewDataModule_ProvidePassportViewDataFactory(module, passportRepositoryProvider);
  }
}
