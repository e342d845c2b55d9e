/*
 * Supplies task-log presenters by passing TaskViewData from the stored provider to
 * TaskModule.provideTaskLogPresenter whenever get() runs.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskLogPresenterFactory implements Factory<ITaskLogPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskLogPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskLogPresenter get() {
    // Each call repeats the lookup and the module call; a null result throws NullPointerException
    // carrying this message.
    return Objects.requireNonNull(module.provideTaskLogPresenter(taskViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskLogPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    // Stores the references only; no presenter exists until get().
    return new TaskModule_ProvideTaskLogPresenterFactory(module, taskViewDataProvider);
  }
}
