/*
 * Supplies IProjectFilePresenter values: get takes a TaskViewData from its provider, passes it to
 * TaskModule.provideProjectFilePresenter and returns the result. The module and provider are fixed
 * at construction, and create is a static shortcut to the constructor.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectFilePresenterFactory implements Factory<IProjectFilePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectFilePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectFilePresenter get() {
    IProjectFilePresenter provided = module.provideProjectFilePresenter(taskViewDataProvider.get());
    // Rejects a null presenter with a NullPointerException so get never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectFilePresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectFilePresenterFactory(module, taskViewDataProvider);
  }
}
