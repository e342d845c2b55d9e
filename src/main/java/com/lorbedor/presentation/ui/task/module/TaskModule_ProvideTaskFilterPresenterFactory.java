/*
 * Makes task-filter presenters from a CompanyViewData and a TaskViewData, each drawn from its own
 * provider and given to TaskModule.provideTaskFilterPresenter. Unlike the create and detail
 * factories in this package, the company provider comes first in the constructor, create and the
 * module call, and the differing provider types make a swapped pair fail to compile.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskFilterPresenterFactory implements Factory<ITaskFilterPresenter> {
  private final TaskModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskFilterPresenterFactory(TaskModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskFilterPresenter get() {
    // Company data is requested before task data; a null presenter becomes a NullPointerException
    // with this message.
    return Objects.requireNonNull(module.provideTaskFilterPresenter(companyViewDataProvider.get(), taskViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskFilterPresenter> create(TaskModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskFilterPresenterFactory(module, companyViewDataProvider, taskViewDataProvider);
  }
}
