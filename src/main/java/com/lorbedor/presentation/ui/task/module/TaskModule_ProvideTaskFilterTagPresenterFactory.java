/*
 * Delivers filter-tag presenters by calling TaskModule.provideTaskFilterTagPresenter with the
 * TaskViewData read from the stored provider.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskFilterTagPresenterFactory implements Factory<ITaskFilterTagPresenter> {
  private final TaskModule module;

  /**
   * Kept as a provider so each get() sees whatever TaskViewData it returns at that moment.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskFilterTagPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskFilterTagPresenter get() {
    // No result is kept between calls; a null from the module triggers NullPointerException with
    // this message.
    return Objects.requireNonNull(module.provideTaskFilterTagPresenter(taskViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskFilterTagPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskFilterTagPresenterFactory(module, taskViewDataProvider);
  }
}
