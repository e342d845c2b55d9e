/*
 * Creates IModifyStagePresenter instances for injection: get obtains a TaskViewData from its
 * provider, passes it to TaskModule.provideModifyStagePresenter and returns that value. The module
 * and provider are final fields set once, and each get performs the whole sequence again.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideModifyStagePresenterFactory implements Factory<IModifyStagePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideModifyStagePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IModifyStagePresenter get() {
    IModifyStagePresenter provided = module.provideModifyStagePresenter(taskViewDataProvider.get());
    // If the module method returns null, a NullPointerException stops it from reaching the
    // injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IModifyStagePresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideModifyStagePresenterFactory(module, taskViewDataProvider);
  }
}
