/*
 * Dagger members injector for WorkSheetRowBatchOperationValueActivity. injectMembers refuses a
 * null activity by throwing NullPointerException, lets the BaseActivityV2 injector fill the
 * inherited fields first, and then sets mPresenter from its provider. The static create() only
 * wires the supertype injector and the presenter provider into a new instance.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetRowBatchOperationValueActivity_MembersInjector implements MembersInjector<WorkSheetRowBatchOperationValueActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IWorkSheetRowBatchOperationValuePresenter> mPresenterProvider;

    public WorkSheetRowBatchOperationValueActivity_MembersInjector(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IWorkSheetRowBatchOperationValuePresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(WorkSheetRowBatchOperationValueActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Supertype injection runs before the presenter is assigned, so inherited members are
        // already in place when mPresenter is set.
        supertypeInjector.injectMembers(instance);
        // Provider.get() is called on every injection; whether the same presenter comes back
        // depends on the provider's binding scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<WorkSheetRowBatchOperationValueActivity> create(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IWorkSheetRowBatchOperationValuePresenter> mPresenterProvider) {
        return new WorkSheetRowBatchOperationValueActivity_MembersInjector(supertypeInjector, mPresenterProvider);

    }
}
