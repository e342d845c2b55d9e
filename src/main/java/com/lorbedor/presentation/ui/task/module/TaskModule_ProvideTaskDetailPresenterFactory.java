/*
 * Supplies task-detail presenters: get() pulls a TaskViewData and a CompanyViewData from the
 * stored providers and hands them, in that order, to TaskModule.provideTaskDetailPresenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskDetailPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskDetailPresenterFactory implements Factory<ITaskDetailPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Queried only after the task provider, on each get().
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideTaskDetailPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ITaskDetailPresenter get() {
    // Each call yields whatever the module returns for fresh provider reads; requireNonNull turns
    // a null result into a NullPointerException with the message shown.
    return Objects.requireNonNull(module.provideTaskDetailPresenter(taskViewDataProvider.get(), companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskDetailPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // Same effect as calling the constructor directly.
    return new TaskModule_ProvideTaskDetailPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }
}
