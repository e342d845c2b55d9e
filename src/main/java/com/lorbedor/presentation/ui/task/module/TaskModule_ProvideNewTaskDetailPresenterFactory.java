/*
 * Provides an INewTaskDetailPresenter by feeding a TaskViewData and a CompanyViewData, drawn from
 * their providers on every get call, into TaskModule.provideNewTaskDetailPresenter. The module's
 * result is returned as is once it is known not to be null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideNewTaskDetailPresenterFactory implements Factory<INewTaskDetailPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Read second in get, after the task data, matching the module method's parameter order.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideNewTaskDetailPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public INewTaskDetailPresenter get() {
    INewTaskDetailPresenter provided = module.provideNewTaskDetailPresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
    // Null from the module is turned into a NullPointerException, so get returns a presenter or
    // throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewTaskDetailPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideNewTaskDetailPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }
}
