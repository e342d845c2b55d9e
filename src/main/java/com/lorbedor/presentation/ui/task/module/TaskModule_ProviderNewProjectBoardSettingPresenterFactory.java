/*
 * Supplies INewProjectBoardSettingPresenter instances to a Dagger graph by passing a TaskViewData
 * from its provider to TaskModule.providerNewProjectBoardSettingPresenter. Nothing is stored, so
 * every get() call repeats the lookup and the module call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProviderNewProjectBoardSettingPresenterFactory implements Factory<INewProjectBoardSettingPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProviderNewProjectBoardSettingPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public INewProjectBoardSettingPresenter get() {
    INewProjectBoardSettingPresenter provided = module.providerNewProjectBoardSettingPresenter(taskViewDataProvider.get());
    // A null result is rejected with a NullPointerException, so get() either returns a presenter
    // or throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory that does the same as the constructor and takes the same module and provider.
   */
  public static Factory<INewProjectBoardSettingPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProviderNewProjectBoardSettingPresenterFactory(module, taskViewDataProvider);
  }
}
