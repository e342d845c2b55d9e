/*
 * Turns the TaskViewData from its provider into a control-input presenter through
 * TaskModule.provideTaskControlInputPresenter, once per get() call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskControlInputPresenterFactory implements Factory<ITaskControlInputPresenter> {
  private final TaskModule module;

  /**
   * Held rather than a TaskViewData value, so the data is looked up at each request instead of
   * when the factory is built.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskControlInputPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskControlInputPresenter get() {
    // A null from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(module.provideTaskControlInputPresenter(taskViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskControlInputPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskControlInputPresenterFactory(module, taskViewDataProvider);
  }
}
