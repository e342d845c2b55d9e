/*
 * Supplies an IProjectTaskListPresenter by giving the TaskViewData from its provider to
 * TaskModule.provideProjectTaskListPresenter. Each get() repeats both lookups, and a null
 * presenter is refused.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectTaskListPresenterFactory implements Factory<IProjectTaskListPresenter> {
    /**
     * Held for the factory's lifetime and used only inside get().
     */
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectTaskListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectTaskListPresenter get() {
        // No result is stored here, so whether repeated calls return one presenter or several
        // depends entirely on the module method.
        IProjectTaskListPresenter provided = module.provideProjectTaskListPresenter(taskViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectTaskListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectTaskListPresenterFactory(module, taskViewDataProvider);
    }
}
