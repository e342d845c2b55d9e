/*
 * Builds task-member presenters by feeding the provider's TaskViewData into
 * TaskModule.provideTaskMemberPresenter each time get() is invoked.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskMemberPresenterFactory implements Factory<ITaskMemberPresenter> {
  private final TaskModule module;

  /**
   * Read lazily inside get(), never in the constructor.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskMemberPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskMemberPresenter get() {
    // Nothing is cached between calls; requireNonNull makes a null from the module fail with
    // NullPointerException and this message.
    return Objects.requireNonNull(module.provideTaskMemberPresenter(taskViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskMemberPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskMemberPresenterFactory(module, taskViewDataProvider);
  }
}
