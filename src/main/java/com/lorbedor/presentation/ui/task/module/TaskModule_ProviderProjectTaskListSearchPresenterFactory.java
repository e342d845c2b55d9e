/*
 * Supplies IProjectTaskListSearchPresenter instances to a Dagger graph by passing a TaskViewData
 * from its provider to TaskModule.providerProjectTaskListSearchPresenter. Nothing is cached, so
 * every get() repeats the lookup and the module call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProviderProjectTaskListSearchPresenterFactory implements Factory<IProjectTaskListSearchPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProviderProjectTaskListSearchPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectTaskListSearchPresenter get() {
    IProjectTaskListSearchPresenter provided = module.providerProjectTaskListSearchPresenter(taskViewDataProvider.get());
    // The module's result must be non-null; null raises a NullPointerException, so get() never
    // returns it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method that takes the same module and provider as the constructor.
   */
  public static Factory<IProjectTaskListSearchPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProviderProjectTaskListSearchPresenterFactory(module, taskViewDataProvider);
  }
}
