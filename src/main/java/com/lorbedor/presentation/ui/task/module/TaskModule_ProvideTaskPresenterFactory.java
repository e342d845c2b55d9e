/*
 * Supplies ITaskPresenter instances to a Dagger graph. Each call fetches a CompanyViewData and a
 * TaskViewData from two providers and passes them to TaskModule.provideTaskPresenter. No instance
 * is kept between calls, so each get() asks the module again, and a null result becomes a failure.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskPresenterFactory implements Factory<ITaskPresenter> {
  private final TaskModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskPresenterFactory(TaskModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskPresenter get() {
    // Java evaluates arguments left to right, so on every call the company provider is asked
    // before the task provider.
    ITaskPresenter provided = module.provideTaskPresenter(companyViewDataProvider.get(), taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskPresenter> create(TaskModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskPresenterFactory(module, companyViewDataProvider, taskViewDataProvider);
  }
}
