/*
 * Builds an ICommonProjectPresenter each time get runs by passing the current TaskViewData from
 * its provider into TaskModule.provideCommonProjectPresenter. The static create method and the
 * public constructor produce identical factories, and both store the module and provider
 * unchanged.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideCommonProjectPresenterFactory implements Factory<ICommonProjectPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideCommonProjectPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ICommonProjectPresenter get() {
    ICommonProjectPresenter provided = module.provideCommonProjectPresenter(taskViewDataProvider.get());
    // Throws rather than returning null, so any consumer of this factory can rely on a non-null
    // presenter; the message states the rule the module method broke.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICommonProjectPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideCommonProjectPresenterFactory(module, taskViewDataProvider);
  }
}
