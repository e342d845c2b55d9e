/*
 * Yields Gantt-chart presenters: get() reads TaskViewData from its provider and passes it to
 * TaskModule.provideTaskGanttChartPresenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskGanttChartPresenterFactory implements Factory<ITaskGanttChartPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskGanttChartPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskGanttChartPresenter get() {
    // Runs the provider and the module method again on every call, returning nothing cached;
    // requireNonNull throws NullPointerException with this message if the module yields null.
    return Objects.requireNonNull(module.provideTaskGanttChartPresenter(taskViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskGanttChartPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    // Only wraps the arguments in a new instance; nothing is fetched yet.
    return new TaskModule_ProvideTaskGanttChartPresenterFactory(module, taskViewDataProvider);
  }
}
