/*
 * Creates parent-list presenters by passing the TaskViewData from its provider to
 * TaskModule.provideTaskParentListPresenter once per get().
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskParentListPresenterFactory implements Factory<ITaskParentListPresenter> {
  private final TaskModule module;

  /**
   * Held as a provider so the TaskViewData is fetched at request time rather than when the factory
   * is built.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskParentListPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskParentListPresenter get() {
    // The module method runs again on each call; a null presenter is rejected with a
    // NullPointerException holding this message.
    return Objects.requireNonNull(module.provideTaskParentListPresenter(taskViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskParentListPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskParentListPresenterFactory(module, taskViewDataProvider);
  }
}
