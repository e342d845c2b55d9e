/*
 * Supplies an ISelectWorkingMemberActivityPresenter from a CompanyViewData alone, passed from its
 * provider to TaskModule.provideSelectWorkingMemberActivityPresenter. Unlike the factory for
 * ISelectWorkingMemberPresenter, it reads no TaskViewData. Each get() asks the provider and the
 * module again, and a null presenter raises a NullPointerException.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory implements Factory<ISelectWorkingMemberActivityPresenter> {
    private final TaskModule module;

    /**
     * The sole input, queried on every request.
     */
    private final Provider<CompanyViewData> companyViewDataProvider;

    public TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory(TaskModule module, Provider<CompanyViewData> companyViewDataProvider) {
        this.module = module;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public ISelectWorkingMemberActivityPresenter get() {
        // Any exception from the company data provider propagates before the module method runs.
        ISelectWorkingMemberActivityPresenter provided = module.provideSelectWorkingMemberActivityPresenter(companyViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISelectWorkingMemberActivityPresenter> create(TaskModule module, Provider<CompanyViewData> companyViewDataProvider) {
        return new TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory(module, companyViewDataProvider);
    }
}
