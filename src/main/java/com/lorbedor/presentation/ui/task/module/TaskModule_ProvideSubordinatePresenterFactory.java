/*
 * Produces subordinate presenters from two inputs, a TaskViewData and a CompanyViewData, each
 * taken from its own provider and passed to TaskModule.provideSubordinatePresenter. The factory
 * keeps no state beyond the module and the two providers, so every get() repeats the whole lookup.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideSubordinatePresenterFactory implements Factory<ISubordinatePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideSubordinatePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISubordinatePresenter get() {
    // Java evaluates arguments left to right, so the task provider is queried before the company
    // provider; a null presenter raises NullPointerException with the given message.
    return Objects.requireNonNull(module.provideSubordinatePresenter(taskViewDataProvider.get(), companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISubordinatePresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideSubordinatePresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }
}
