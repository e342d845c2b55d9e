/*
 * Dagger members injector for WorkSheetReportListFragment. injectMembers rejects a null fragment
 * with a NullPointerException, runs the LazyBaseNoShdowFragment injector first so inherited fields
 * are set, then assigns mPresenter from the provider. The static create() only wires the two
 * dependencies into a new instance.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetReportListFragment_MembersInjector implements MembersInjector<WorkSheetReportListFragment> {
    private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;

    private final Provider<IWorkSheetReportListPresenter> mPresenterProvider;

    public WorkSheetReportListFragment_MembersInjector(
            MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
            Provider<IWorkSheetReportListPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(WorkSheetReportListFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        supertypeInjector.injectMembers(instance);
        // get() is called on every injection; whether it returns the same presenter each time
        // depends on how the provider is bound.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<WorkSheetReportListFragment> create(
            MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
            Provider<IWorkSheetReportListPresenter> mPresenterProvider) {
        return new WorkSheetReportListFragment_MembersInjector(supertypeInjector, mPresenterProvider);

    }
}
