/*
 * Supplies an IProjectTasksStageViewPresenter by passing the current TaskViewData to
 * TaskModule.provideProjectTasksStageViewPresenter. The provider and module are set at
 * construction and asked again on every get(). A null presenter is turned into a
 * NullPointerException instead of being returned.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectTasksStageViewPresenterFactory implements Factory<IProjectTasksStageViewPresenter> {
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectTasksStageViewPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectTasksStageViewPresenter get() {
        // The provider's value is not cached, so if the provider yields new data later, later
        // presenters receive that data.
        IProjectTasksStageViewPresenter provided = module.provideProjectTasksStageViewPresenter(taskViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Returns a new factory over the given module and provider.
     */
    public static Factory<IProjectTasksStageViewPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectTasksStageViewPresenterFactory(module, taskViewDataProvider);
    }
}
