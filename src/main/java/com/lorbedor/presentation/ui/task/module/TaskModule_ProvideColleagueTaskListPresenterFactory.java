/*
 * Hands out IColleagueTaskListPresenter values through Dagger's Factory interface: get fetches a
 * TaskViewData from its provider, passes it to TaskModule.provideColleagueTaskListPresenter and
 * returns that result. The module and provider are fixed at construction, and no presenter is kept
 * between calls.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideColleagueTaskListPresenterFactory implements Factory<IColleagueTaskListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideColleagueTaskListPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IColleagueTaskListPresenter get() {
    IColleagueTaskListPresenter provided = module.provideColleagueTaskListPresenter(taskViewDataProvider.get());
    // A null result ends in a NullPointerException instead of being returned, which keeps the rule
    // that get yields a non-null presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IColleagueTaskListPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideColleagueTaskListPresenterFactory(module, taskViewDataProvider);
  }
}
