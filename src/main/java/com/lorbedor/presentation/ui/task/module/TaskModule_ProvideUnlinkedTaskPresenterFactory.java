/*
 * Supplies IUnlinkedTasksPresenter instances to a Dagger graph through
 * TaskModule.provideUnlinkedTaskPresenter, with one TaskViewData per call. Nothing is cached here,
 * so every get() repeats the provider lookup and the module call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideUnlinkedTaskPresenterFactory implements Factory<IUnlinkedTasksPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideUnlinkedTaskPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IUnlinkedTasksPresenter get() {
    IUnlinkedTasksPresenter provided = module.provideUnlinkedTaskPresenter(taskViewDataProvider.get());
    // The module result is checked before it is returned, so null fails at once with a
    // NullPointerException and never reaches the injected fields.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUnlinkedTasksPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideUnlinkedTaskPresenterFactory(module, taskViewDataProvider);
  }
}
