/*
 * Supplies an IProjectBoardSettingPresenter by passing the current TaskViewData to
 * TaskModule.provideProjectStageSettingPresenter. The factory is typed by the board-setting
 * interface, while the module method it calls is the stage-setting one. A null presenter is
 * refused.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectStageSettingPresenterFactory implements Factory<IProjectBoardSettingPresenter> {
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectStageSettingPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectBoardSettingPresenter get() {
        // The provider and the module are both asked on every call, and no presenter is kept
        // between calls.
        IProjectBoardSettingPresenter provided = module.provideProjectStageSettingPresenter(taskViewDataProvider.get());
        // A null return is reported as an exception here instead of being passed on.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectBoardSettingPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectStageSettingPresenterFactory(module, taskViewDataProvider);
    }
}
