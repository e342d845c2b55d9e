/*
 * Dagger factory that builds the app-entity file list presenter from app and knowledge view data.
 * On every get it fetches both from its providers and hands them to
 * APKModule.providerAppEntityFilesListPresenter.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderAppEntityFilesListPresenterFactory implements Factory<IAppEntityFilesListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public APKModule_ProviderAppEntityFilesListPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IAppEntityFilesListPresenter get() {
    // Arguments are evaluated left to right, so APKViewData is fetched before KnowledgeViewData,
    // and a null result fails with the message shown.
    return Objects.requireNonNull(module.providerAppEntityFilesListPresenter(apkViewDataProvider.get(), knowledgeViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the instance typed as Factory.
   */
  public static Factory<IAppEntityFilesListPresenter> create(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new APKModule_ProviderAppEntityFilesListPresenterFactory(module, apkViewDataProvider, knowledgeViewDataProvider);
  }
}
