/*
 * Supplies the injected fields of WorksheetRecordSearchActivity for Dagger. It first runs the
 * injector for BaseActivityNoShadowV2, so the inherited members are set. It then assigns
 * mPresenter from the presenter provider. create() is the static factory for the injector.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WorksheetRecordSearchActivity_MembersInjector implements MembersInjector<WorksheetRecordSearchActivity> {
    private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;
    private final Provider<IWorksheetRecordListPresenter> mPresenterProvider;

    public WorksheetRecordSearchActivity_MembersInjector(MembersInjector<BaseActivityNoShadowV2> supertypeInjector, Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(WorksheetRecordSearchActivity instance) {
        // A null instance throws NullPointerException with this message before any field is
        // written.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Base-class members are injected before the subclass's own field.
        supertypeInjector.injectMembers(instance);
        // Whether each call yields a new presenter or a shared one depends on the scope bound to
        // this provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<WorksheetRecordSearchActivity> create(MembersInjector<BaseActivityNoShadowV2> supertypeInjector, Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
        return new WorksheetRecordSearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }

}
