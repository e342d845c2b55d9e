/*
 * Supplies an IProjectLogsFragmentPresenter by passing the current TaskViewData to
 * TaskModule.provideProjectLogsFragmentPresenter. No presenter is held between calls, so each
 * get() returns whatever the module returns that time, and a null return is rejected.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectLogsFragmentPresenterFactory implements Factory<IProjectLogsFragmentPresenter> {
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectLogsFragmentPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectLogsFragmentPresenter get() {
        // The TaskViewData is fetched at call time, not at construction, so it reflects the
        // provider's state when the presenter is requested.
        IProjectLogsFragmentPresenter provided = module.provideProjectLogsFragmentPresenter(taskViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Same as the constructor, but callers receive only the Factory interface.
     */
    public static Factory<IProjectLogsFragmentPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectLogsFragmentPresenterFactory(module, taskViewDataProvider);
    }
}
