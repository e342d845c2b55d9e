/*
 * Supplies IAssociatedControlsPresenter instances to a Dagger graph by calling
 * TaskModule.providerAssociatedControlsPresenter with a TaskViewData taken from the provider. No
 * result is stored, so each get() repeats both the provider lookup and the module call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProviderAssociatedControlsPresenterFactory implements Factory<IAssociatedControlsPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProviderAssociatedControlsPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IAssociatedControlsPresenter get() {
    IAssociatedControlsPresenter provided = module.providerAssociatedControlsPresenter(taskViewDataProvider.get());
    // A null presenter is turned into a NullPointerException here, so callers of get() can rely on
    // a non-null result.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static Factory<IAssociatedControlsPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProviderAssociatedControlsPresenterFactory(module, taskViewDataProvider);
  }
}
