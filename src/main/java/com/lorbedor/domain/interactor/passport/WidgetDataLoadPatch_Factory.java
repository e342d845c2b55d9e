/*
 * Supplies WidgetDataLoadPatch instances for injection. The stored provider is asked for a
 * worksheet repository once per get(), and each call builds a separate WidgetDataLoadPatch around
 * it.
 */
package com.lorbedor.domain.interactor.passport;

import com.lorbedor.data.repository.worksheet.IWorksheetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new WidgetDataLoadPatch from the provider's current
 * repository.
 */
public final class WidgetDataLoadPatch_Factory implements Factory<WidgetDataLoadPatch> {
  private final Provider<IWorksheetRepository> worksheetRepositoryProvider;

  public WidgetDataLoadPatch_Factory(Provider<IWorksheetRepository> worksheetRepositoryProvider) {
    this.worksheetRepositoryProvider = worksheetRepositoryProvider;
  }

  @Override
  public WidgetDataLoadPatch get() {
    return new WidgetDataLoadPatch(worksheetRepositoryProvider.get());
  }

  /**
   * Only wraps the provider without calling it, so the factory can exist before the repository
   * does.
   */
  public static Factory<WidgetDataLoadPatch> create(Provider<IWorksheetRepository> worksheetRepositoryProvider) {
    return new WidgetDataLoadPatch_Factory(worksheetRepositoryProvider);
  }
}
