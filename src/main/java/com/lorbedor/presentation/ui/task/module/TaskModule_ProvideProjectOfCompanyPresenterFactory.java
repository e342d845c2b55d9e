/*
 * Supplies an IProjectOfCompanyPresenter by passing the TaskViewData from its provider to
 * TaskModule.provideProjectOfCompanyPresenter. Nothing is cached, so each get() queries the
 * provider and the module anew, and a null presenter stops with a NullPointerException.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectOfCompanyPresenterFactory implements Factory<IProjectOfCompanyPresenter> {
    private final TaskModule module;

    /**
     * Queried on every get(), not once, so the data used is whatever the provider yields at
     * request time.
     */
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectOfCompanyPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectOfCompanyPresenter get() {
        IProjectOfCompanyPresenter provided = module.provideProjectOfCompanyPresenter(taskViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Returns a fresh factory typed only as Factory.
     */
    public static Factory<IProjectOfCompanyPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectOfCompanyPresenterFactory(module, taskViewDataProvider);
    }
}
