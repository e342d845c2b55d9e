/*
 * Fills a TaskActivity's injected fields: the BaseModuleActivity injector runs first for inherited
 * members, then mPresenter is set from its provider, so one injector instance serves every
 * TaskActivity passed to it.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskActivity_MembersInjector implements MembersInjector<TaskActivity> {
    private final MembersInjector<BaseModuleActivity> supertypeInjector;
    private final Provider<ITaskPresenter> mPresenterProvider;

    public TaskActivity_MembersInjector(
            MembersInjector<BaseModuleActivity> supertypeInjector,
            Provider<ITaskPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskActivity instance) {
        // A null target fails fast with a NullPointerException before any injection step runs, so
        // nothing is left half-injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is asked again on each call, so whether activities share a presenter
        // depends on the provider's scoping, not on this class.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskActivity> create(
            MembersInjector<BaseModuleActivity> supertypeInjector,
            Provider<ITaskPresenter> mPresenterProvider) {
        return new TaskActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
