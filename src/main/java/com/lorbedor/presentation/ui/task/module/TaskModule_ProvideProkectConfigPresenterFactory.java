/*
 * Supplies an IProjectConfigPresenter by passing the current TaskViewData to
 * TaskModule.provideProkectConfigPresenter. Each get() queries the provider and the module again
 * and rejects a null presenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProkectConfigPresenterFactory implements Factory<IProjectConfigPresenter> {
    /**
     * Must be a module that declares provideProkectConfigPresenter; renaming that method means
     * changing the call in get() too.
     */
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProkectConfigPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectConfigPresenter get() {
        // The provider runs first and the module second, so a failure in the provider skips the
        // module call.
        IProjectConfigPresenter provided = module.provideProkectConfigPresenter(taskViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectConfigPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProkectConfigPresenterFactory(module, taskViewDataProvider);
    }
}
