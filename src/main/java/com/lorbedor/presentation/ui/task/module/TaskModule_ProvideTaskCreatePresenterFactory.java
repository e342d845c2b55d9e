/*
 * Builds task-create presenters by fetching a TaskViewData and a CompanyViewData from their
 * providers and passing both to TaskModule.provideTaskCreatePresenter. The constructor and create
 * only store references; all work happens in get(), which repeats it on each call with no caching.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskCreatePresenterFactory implements Factory<ITaskCreatePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideTaskCreatePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ITaskCreatePresenter get() {
    // Arguments are evaluated left to right, so task data is requested before company data; a null
    // presenter is rejected with NullPointerException and this message.
    return Objects.requireNonNull(module.provideTaskCreatePresenter(taskViewDataProvider.get(), companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskCreatePresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideTaskCreatePresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }
}
