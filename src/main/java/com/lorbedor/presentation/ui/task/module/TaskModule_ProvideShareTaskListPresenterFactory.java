/*
 * Builds a share-task-list presenter on demand by passing the current TaskViewData from its
 * provider to TaskModule.provideShareTaskListPresenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideShareTaskListPresenterFactory implements Factory<IShareTaskListPresenter> {
  private final TaskModule module;

  /**
   * Read only inside get(), never at construction.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideShareTaskListPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IShareTaskListPresenter get() {
    // Each call asks the provider again and calls the module method anew, so nothing is cached
    // here; a null result throws NullPointerException with the message below rather than reaching
    // the caller.
    return Objects.requireNonNull(module.provideShareTaskListPresenter(taskViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IShareTaskListPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideShareTaskListPresenterFactory(module, taskViewDataProvider);
  }
}
