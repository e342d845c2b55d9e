/*
 * Supplies an IAddTaskTagPresenter on demand by asking TaskModule's provideAddTaskTagPresenter for
 * it, passing in a TaskViewData pulled from the injected provider. Instances come from create or
 * the constructor, and each get call repeats the lookup, so nothing is cached here.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideAddTaskTagPresenterFactory implements Factory<IAddTaskTagPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideAddTaskTagPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IAddTaskTagPresenter get() {
    IAddTaskTagPresenter provided = module.provideAddTaskTagPresenter(taskViewDataProvider.get());
    // A null from the module method is refused with a NullPointerException, so callers of get
    // never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAddTaskTagPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideAddTaskTagPresenterFactory(module, taskViewDataProvider);
  }
}
