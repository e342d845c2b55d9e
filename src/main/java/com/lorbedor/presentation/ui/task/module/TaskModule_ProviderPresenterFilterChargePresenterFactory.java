/*
 * Supplies IPresenterFilterChargePresenter instances to a Dagger graph. Each get() fetches one
 * TaskViewData from the provider and hands it to
 * TaskModule.providerPresenterFilterChargePresenter. No instance is kept, so each call asks the
 * module again.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProviderPresenterFilterChargePresenterFactory implements Factory<IPresenterFilterChargePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProviderPresenterFilterChargePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IPresenterFilterChargePresenter get() {
    IPresenterFilterChargePresenter provided = module.providerPresenterFilterChargePresenter(taskViewDataProvider.get());
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injection target.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method that takes the same arguments as the constructor.
   */
  public static Factory<IPresenterFilterChargePresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProviderPresenterFilterChargePresenterFactory(module, taskViewDataProvider);
  }
}
