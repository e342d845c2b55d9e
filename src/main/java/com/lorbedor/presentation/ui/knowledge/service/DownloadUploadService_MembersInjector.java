/*
 * Dagger member injector for DownloadUploadService: injectMembers first runs the BaseService
 * injector for inherited fields, then sets mPresenter from its provider. A null instance throws
 * NullPointerException before any field is touched.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import com.lorbedor.presentation.service.common.BaseService;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadUploadService_MembersInjector implements MembersInjector<DownloadUploadService> {
  private final MembersInjector<BaseService> supertypeInjector;
  private final Provider<IKnowledgeSettingPresenter> mPresenterProvider;

  public DownloadUploadService_MembersInjector(
      MembersInjector<BaseService> supertypeInjector,
      Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DownloadUploadService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether services share one presenter depends on
    // how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DownloadUploadService> create(
      MembersInjector<BaseService> supertypeInjector,
      Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
    return new DownloadUploadService_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
