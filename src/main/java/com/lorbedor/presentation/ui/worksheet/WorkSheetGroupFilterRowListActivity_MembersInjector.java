/*
 * Fills the injected fields of WorkSheetGroupFilterRowListActivity for Dagger. It first runs the
 * injector for BaseActivityNoShadowV2 on the same instance, then sets mPresenter from the
 * presenter Provider.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGroupFilterRowListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetGroupFilterRowListActivity_MembersInjector implements MembersInjector<WorkSheetGroupFilterRowListActivity> {
    private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;
    private final Provider<IWorkSheetGroupFilterRowListPresenter> mPresenterProvider;

    public WorkSheetGroupFilterRowListActivity_MembersInjector(MembersInjector<BaseActivityNoShadowV2> supertypeInjector, Provider<IWorkSheetGroupFilterRowListPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(WorkSheetGroupFilterRowListActivity instance) {
        // Throws NullPointerException with this message before any field is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Superclass fields are injected first, so they are already set by the time mPresenter is
        // assigned.
        supertypeInjector.injectMembers(instance);
        // get() is called once per injection; whether that yields a new presenter or a shared one
        // depends on the provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<WorkSheetGroupFilterRowListActivity> create(MembersInjector<BaseActivityNoShadowV2> supertypeInjector, Provider<IWorkSheetGroupFilterRowListPresenter> mPresenterProvider) {
        return new WorkSheetGroupFilterRowListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
