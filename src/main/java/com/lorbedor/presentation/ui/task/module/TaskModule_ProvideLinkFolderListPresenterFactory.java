/*
 * Yields an ILinkProjectListPresenter by calling TaskModule.provideLinkFolderListPresenter with a
 * TaskViewData taken from its provider on each get call. The factory holds only the module and
 * provider given at construction, so repeated calls repeat both the provider lookup and the module
 * call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideLinkFolderListPresenterFactory implements Factory<ILinkProjectListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideLinkFolderListPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ILinkProjectListPresenter get() {
    ILinkProjectListPresenter provided = module.provideLinkFolderListPresenter(taskViewDataProvider.get());
    // Refuses a null result with a NullPointerException, so get either returns a presenter or
    // throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILinkProjectListPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideLinkFolderListPresenterFactory(module, taskViewDataProvider);
  }
}
