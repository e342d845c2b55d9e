/*
 * Gives out IProjectDetailInfoPresenter instances by calling
 * TaskModule.provideProjectDetailInfoPresenter with the TaskViewData its provider returns. Each
 * get repeats both the provider call and the module call, and the factory keeps no presenter of
 * its own.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectDetailInfoPresenterFactory implements Factory<IProjectDetailInfoPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectDetailInfoPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectDetailInfoPresenter get() {
    IProjectDetailInfoPresenter provided = module.provideProjectDetailInfoPresenter(taskViewDataProvider.get());
    // The module must not return null; if it does, a NullPointerException is thrown here instead
    // of returning the value.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectDetailInfoPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectDetailInfoPresenterFactory(module, taskViewDataProvider);
  }
}
