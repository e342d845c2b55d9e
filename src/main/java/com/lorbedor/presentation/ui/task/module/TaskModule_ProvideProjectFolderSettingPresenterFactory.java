/*
 * Supplies an IProjectFolderSettingPresenter by passing the TaskViewData from its provider to
 * TaskModule.provideProjectFolderSettingPresenter. Both collaborators are fixed at construction
 * and no presenter is kept here, so every get() asks the provider and the module again.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectFolderSettingPresenterFactory implements Factory<IProjectFolderSettingPresenter> {
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectFolderSettingPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectFolderSettingPresenter get() {
        // A null module or provider stored by the constructor only shows up here, as a
        // NullPointerException on the first call.
        IProjectFolderSettingPresenter provided = module.provideProjectFolderSettingPresenter(taskViewDataProvider.get());
        // A null result is turned into an exception with a fixed message rather than being handed
        // on.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectFolderSettingPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectFolderSettingPresenterFactory(module, taskViewDataProvider);
    }
}
