/*
 * Supplies an IProjectMoreSettingPresenter from a TaskViewData and a CompanyViewData, read from
 * their providers and passed to TaskModule.provideProjectMoreSettingPresenter. Each get() repeats
 * the whole lookup: task data first, company data second, then the module call. A null result from
 * the module is turned into a NullPointerException, and no state changes after the constructor.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectMoreSettingPresenterFactory implements Factory<IProjectMoreSettingPresenter> {
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    private final Provider<CompanyViewData> companyViewDataProvider;

    /**
     * The arguments are stored as given without checks, so a null here surfaces only when get() is
     * called.
     */
    public TaskModule_ProvideProjectMoreSettingPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public IProjectMoreSettingPresenter get() {
        IProjectMoreSettingPresenter provided = module.provideProjectMoreSettingPresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Each call returns a new factory instance over the given module and providers.
     */
    public static Factory<IProjectMoreSettingPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new TaskModule_ProvideProjectMoreSettingPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
    }
}
