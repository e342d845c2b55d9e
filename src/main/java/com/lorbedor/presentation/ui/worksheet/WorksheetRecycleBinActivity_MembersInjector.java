/*
 * Sets the Dagger-injected members of WorksheetRecycleBinActivity. It delegates first to the
 * BaseActivityV2 injector for inherited fields. It then stores a presenter from the provider in
 * mPresenter. create() builds the injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WorksheetRecycleBinActivity_MembersInjector implements MembersInjector<WorksheetRecycleBinActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IWorksheetRecycleBinPresenter> mPresenterProvider;

    public WorksheetRecycleBinActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWorksheetRecycleBinPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(WorksheetRecycleBinActivity instance) {
        // Fails fast with NullPointerException on a null instance, before either injection step
        // runs.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Base-class injection runs before mPresenter is assigned.
        supertypeInjector.injectMembers(instance);
        // Takes one value from the provider per injection; whether it is shared depends on the
        // provider's binding.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<WorksheetRecycleBinActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWorksheetRecycleBinPresenter> mPresenterProvider) {
        return new WorksheetRecycleBinActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }

}
