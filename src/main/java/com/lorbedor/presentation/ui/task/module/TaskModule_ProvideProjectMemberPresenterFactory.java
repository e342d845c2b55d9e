/*
 * Supplies an IProjectMemberPresenter by handing the TaskViewData from its provider to
 * TaskModule.provideProjectMemberPresenter, asking both anew on each get() and refusing a null
 * presenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectMemberPresenterFactory implements Factory<IProjectMemberPresenter> {
    /**
     * The module whose provideProjectMemberPresenter method builds the presenter; it is never
     * replaced after construction.
     */
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectMemberPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectMemberPresenter get() {
        // If taskViewDataProvider.get() throws, the module method is not reached and the exception
        // passes straight to the caller.
        IProjectMemberPresenter provided = module.provideProjectMemberPresenter(taskViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectMemberPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectMemberPresenterFactory(module, taskViewDataProvider);
    }
}
