/*
 * Supplies IProjectCustomConfigPresenter to Dagger by delegating to
 * TaskModule.proviceProjectCustomConfigPresenter, fetching TaskViewData from its Provider at each
 * get() call rather than at construction.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProviceProjectCustomConfigPresenterFactory implements Factory<IProjectCustomConfigPresenter> {
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProviceProjectCustomConfigPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectCustomConfigPresenter get() {
        // Every call re-invokes both the provider and the module method; this class itself keeps
        // no instance between calls.
        IProjectCustomConfigPresenter presenter = module.proviceProjectCustomConfigPresenter(taskViewDataProvider.get());
        // The module method is not marked @Nullable, so a null result stops here instead of
        // reaching an injection point.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    public static Factory<IProjectCustomConfigPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProviceProjectCustomConfigPresenterFactory(module, taskViewDataProvider);
    }
}
