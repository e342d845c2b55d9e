/*
 * Supplies star-task-list presenters by handing TaskViewData from the stored provider to
 * TaskModule.provideStarTaskListPresenter each time get() is called.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideStarTaskListPresenterFactory implements Factory<IStarTaskListPresenter> {
  private final TaskModule module;

  /**
   * Not called in the constructor, so the TaskViewData is fetched only when a presenter is
   * requested.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideStarTaskListPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IStarTaskListPresenter get() {
    // A null from the module method stops here with a NullPointerException carrying this message.
    return Objects.requireNonNull(module.provideStarTaskListPresenter(taskViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IStarTaskListPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideStarTaskListPresenterFactory(module, taskViewDataProvider);
  }
}
