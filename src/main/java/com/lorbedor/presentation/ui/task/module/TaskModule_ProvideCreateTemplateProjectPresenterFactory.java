/*
 * Turns a TaskModule plus providers for TaskViewData and CompanyViewData into a source of
 * ICreateTemplateProjectPresenter instances. Each get call draws one value from each provider,
 * task data first, passes them to provideCreateTemplateProjectPresenter, and returns the presenter
 * unless it is null. No state changes after construction, so the same factory can be asked
 * repeatedly.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideCreateTemplateProjectPresenterFactory implements Factory<ICreateTemplateProjectPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideCreateTemplateProjectPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICreateTemplateProjectPresenter get() {
    ICreateTemplateProjectPresenter provided = module.provideCreateTemplateProjectPresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
    // Null is rejected with a NullPointerException so that a presenter is never injected as null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor with these three arguments in this order.
   */
  public static Factory<ICreateTemplateProjectPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideCreateTemplateProjectPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }
}
