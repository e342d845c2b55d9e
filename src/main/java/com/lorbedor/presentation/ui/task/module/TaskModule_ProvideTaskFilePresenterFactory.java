/*
 * Obtains task-file presenters by passing the provider's TaskViewData to
 * TaskModule.provideTaskFilePresenter whenever get() is called.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskFilePresenterFactory implements Factory<ITaskFilePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskFilePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskFilePresenter get() {
    // The provider and the module method both run on every call; a null presenter throws
    // NullPointerException with this message instead of being returned.
    return Objects.requireNonNull(module.provideTaskFilePresenter(taskViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskFilePresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    // Equivalent to the constructor; only stores the two references.
    return new TaskModule_ProvideTaskFilePresenterFactory(module, taskViewDataProvider);
  }
}
