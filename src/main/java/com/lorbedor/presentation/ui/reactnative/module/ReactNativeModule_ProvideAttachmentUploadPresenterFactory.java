/*
 * Dagger Factory that builds the attachment-upload presenter on demand. It holds the module and
 * one Provider for each view-data dependency. Each get() pulls a value from every provider, hands
 * them to ReactNativeModule.provideAttachmentUploadPresenter and returns the result. The static
 * create method is the entry point for wiring this factory into a component.
 */
package com.lorbedor.presentation.ui.reactnative.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactNativeModule_ProvideAttachmentUploadPresenterFactory implements Factory<IAttachmentUploadPresenter> {
  private final ReactNativeModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public ReactNativeModule_ProvideAttachmentUploadPresenterFactory(ReactNativeModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAttachmentUploadPresenter get() {
    // Providers are resolved inside get(), not in the constructor, so each call passes whatever
    // the providers return at that moment, in task, knowledge, company order.
    IAttachmentUploadPresenter provided = module.provideAttachmentUploadPresenter(taskViewDataProvider.get(), knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    // The provides method is not marked nullable, so a null presenter is rejected here instead of
    // being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAttachmentUploadPresenter> create(ReactNativeModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new ReactNativeModule_ProvideAttachmentUploadPresenterFactory(module, taskViewDataProvider, knowledgeViewDataProvider, companyViewDataProvider);
  }
}
