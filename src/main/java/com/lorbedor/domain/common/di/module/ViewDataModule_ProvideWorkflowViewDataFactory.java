/*
 * Supplies WorkflowViewData by passing the workflow repository from its provider to
 * ViewDataModule.provideWorkflowViewData on each get(), and throws a NullPointerException if the
 * module returns null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvideWorkflowViewDataFactory implements Factory<WorkflowViewData> {
  private final ViewDataModule module;

  private final Provider<IWorkflowRepository> workflowRepositoryProvider;

  public ViewDataModule_ProvideWorkflowViewDataFactory(ViewDataModule module,
      Provider<IWorkflowRepository> workflowRepositoryProvider) {
    // Only references are stored here; the repository is not requested from its provider until
    // get() is called.
    this.module = module;
    this.workflowRepositoryProvider = workflowRepositoryProvider;
  }

  @Override
  public WorkflowViewData get() {
    WorkflowViewData provided = module.provideWorkflowViewData(workflowRepositoryProvider.get());
    // The message states the rule that was broken: the module method is not marked as allowed to
    // return null.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkflowViewData> create(ViewDataModule module,
      Provider<IWorkflowRepository> workflowRepositoryProvider) {
    return new ViewDataModule_ProvideWorkflowViewDataFactory(module, workflowRepositoryProvider);
  }
}
