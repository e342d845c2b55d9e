/*
 * Wraps SearchModule's provider method as a Factory. The class holds one Provider per dependency,
 * and each get() call pulls a value from every provider. It passes those values to the module in
 * the method's parameter order and rejects a null result. Instances come from the constructor or
 * from the static create().
 */
package com.lorbedor.presentation.ui.search.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModule_ProvideGlobalSearchPresenterFactory implements Factory<ISearchPresenter> {
  /**
   * The module instance does the actual construction, and this class does no caching of its own,
   * so each get() call invokes the module method again.
   */
  private final SearchModule module;

  /**
   * Dependencies are held as Providers and resolved only when get() runs, not when the factory is
   * constructed.
   */
  private final Provider<SearchViewData> searchViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<ContactPatch> contactPatchProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public SearchModule_ProvideGlobalSearchPresenterFactory(SearchModule module,
      Provider<SearchViewData> searchViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.searchViewDataProvider = searchViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.contactPatchProvider = contactPatchProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ISearchPresenter get() {
    // The argument order must match the module method's signature: search, company, contact,
    // contact patch, APK, then task view data.
    ISearchPresenter provided = module.provideGlobalSearchPresenter(searchViewDataProvider.get(), companyViewDataProvider.get(), contactViewDataProvider.get(), contactPatchProvider.get(), apkViewDataProvider.get(), taskViewDataProvider.get());
    // The module method is not marked @Nullable, so a null return becomes a NullPointerException
    // here rather than reaching the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * A static equivalent of the constructor that returns the Factory interface and adds no checks
   * or caching.
   */
  public static Factory<ISearchPresenter> create(SearchModule module,
      Provider<SearchViewData> searchViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    return new SearchModule_ProvideGlobalSearchPresenterFactory(module, searchViewDataProvider, companyViewDataProvider, contactViewDataProvider, contactPatchProvider, apkViewDataProvider, taskViewDataProvider);
  }
}
