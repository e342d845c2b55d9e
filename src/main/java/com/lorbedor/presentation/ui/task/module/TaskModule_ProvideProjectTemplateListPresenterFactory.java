/*
 * Supplies an IProjectTemplateListPresenter by handing the TaskViewData from its provider to
 * TaskModule.provideProjectTemplateListPresenter. Every get() repeats the lookup and the module
 * call, keeps no result, and rejects a null presenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectTemplateListPresenterFactory implements Factory<IProjectTemplateListPresenter> {
    private final TaskModule module;

    /**
     * Read on each request and never in the constructor, so constructing the factory does not
     * query it.
     */
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectTemplateListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectTemplateListPresenter get() {
        IProjectTemplateListPresenter provided = module.provideProjectTemplateListPresenter(taskViewDataProvider.get());
        // A null result ends the request with this exception.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectTemplateListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectTemplateListPresenterFactory(module, taskViewDataProvider);
    }
}
