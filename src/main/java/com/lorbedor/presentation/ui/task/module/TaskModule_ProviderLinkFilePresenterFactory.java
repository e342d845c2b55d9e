/*
 * Supplies ILinkFilePresenter instances to a Dagger graph from two dependencies, a
 * KnowledgeViewData and a TaskViewData. Each is fetched from its own provider and passed to
 * TaskModule.providerLinkFilePresenter. No presenter is cached, so every get() performs both
 * lookups and the module call again.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProviderLinkFilePresenterFactory implements Factory<ILinkFilePresenter> {
  private final TaskModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProviderLinkFilePresenterFactory(TaskModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ILinkFilePresenter get() {
    // Arguments are evaluated left to right, so the knowledge provider is queried before the task
    // provider.
    ILinkFilePresenter provided = module.providerLinkFilePresenter(knowledgeViewDataProvider.get(), taskViewDataProvider.get());
    if (provided == null) {
      // A null from the module becomes a NullPointerException rather than a null dependency.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILinkFilePresenter> create(TaskModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProviderLinkFilePresenterFactory(module, knowledgeViewDataProvider, taskViewDataProvider);
  }
}
