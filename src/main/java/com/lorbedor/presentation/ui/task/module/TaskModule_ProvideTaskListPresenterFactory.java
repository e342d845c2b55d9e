/*
 * Produces task-list presenters by handing the TaskViewData from its provider to
 * TaskModule.provideTaskListPresenter on each get().
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskListPresenterFactory implements Factory<ITaskListPresenter> {
  private final TaskModule module;

  /**
   * Not touched until get(), so building the factory triggers no lookup.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskListPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskListPresenter get() {
    // A null presenter is turned into a NullPointerException with this message rather than
    // returned.
    return Objects.requireNonNull(module.provideTaskListPresenter(taskViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskListPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    // Same as calling the constructor with these arguments.
    return new TaskModule_ProvideTaskListPresenterFactory(module, taskViewDataProvider);
  }
}
