/*
 * Supplies an IProjectMainPresenter by fetching a TaskViewData and a CompanyViewData and passing
 * them, in that order, to TaskModule.provideProjectMainPresenter. The module and both providers
 * are stored once and there is no caching here. Each get() queries both providers and the module
 * again, and a null presenter is refused with a NullPointerException.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectMainPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectMainPresenterFactory implements Factory<IProjectMainPresenter> {
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    private final Provider<CompanyViewData> companyViewDataProvider;

    public TaskModule_ProvideProjectMainPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public IProjectMainPresenter get() {
        // Both provider values are taken before the module method runs, so an exception from
        // either provider means the module is never called.
        IProjectMainPresenter provided = module.provideProjectMainPresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectMainPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new TaskModule_ProvideProjectMainPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
    }
}
