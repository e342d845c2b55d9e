/*
 * Supplies ITaskStructurePresenter instances to a Dagger graph. Each get() pulls one TaskViewData
 * from its provider, passes it to TaskModule.provideTaskStructurePresenter and returns the result
 * without caching it.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskStructurePresenterFactory implements Factory<ITaskStructurePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskStructurePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskStructurePresenter get() {
    ITaskStructurePresenter provided = module.provideTaskStructurePresenter(taskViewDataProvider.get());
    // A null from the module is rejected with a NullPointerException, so no dependent ever
    // receives a null presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<ITaskStructurePresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskStructurePresenterFactory(module, taskViewDataProvider);
  }
}
