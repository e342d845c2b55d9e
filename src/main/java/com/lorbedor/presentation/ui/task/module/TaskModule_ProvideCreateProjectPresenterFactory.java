/*
 * Produces an ICreateProjectPresenter by handing two inputs, a TaskViewData and a CompanyViewData,
 * to TaskModule.provideCreateProjectPresenter. Both providers are queried afresh on every get
 * call, and the module's result is returned only after a null check.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideCreateProjectPresenterFactory implements Factory<ICreateProjectPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Second dependency, read after taskViewDataProvider in get because Java evaluates the call's
   * arguments left to right.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideCreateProjectPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICreateProjectPresenter get() {
    ICreateProjectPresenter provided = module.provideCreateProjectPresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
    // A null presenter from the module becomes a NullPointerException at this point rather than
    // surfacing later in whatever received the injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICreateProjectPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideCreateProjectPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }
}
