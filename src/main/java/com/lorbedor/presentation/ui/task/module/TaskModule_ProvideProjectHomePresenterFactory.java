/*
 * Supplies an IProjectHomePresenter by reading a TaskViewData and a CompanyViewData from their
 * providers and passing both to TaskModule.provideProjectHomePresenter. The three collaborators
 * are set once in the constructor and nothing is cached here. Each get() fetches both values
 * afresh and calls the module again, and a null presenter ends the call with a
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectHomePresenterFactory implements Factory<IProjectHomePresenter> {
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    private final Provider<CompanyViewData> companyViewDataProvider;

    public TaskModule_ProvideProjectHomePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public IProjectHomePresenter get() {
        // Java evaluates arguments left to right, so the task data provider is always queried
        // before the company data provider.
        IProjectHomePresenter provided = module.provideProjectHomePresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static equivalent of the constructor that returns the instance typed only as Factory.
     */
    public static Factory<IProjectHomePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new TaskModule_ProvideProjectHomePresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
    }
}
