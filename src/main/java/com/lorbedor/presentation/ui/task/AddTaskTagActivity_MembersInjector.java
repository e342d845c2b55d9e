/*
 * Dagger MembersInjector for AddTaskTagActivity: injectMembers first lets the BaseActivityV2
 * injector fill the inherited fields, then sets mPresenter from its provider. create builds the
 * injector from those two parts.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTaskTagActivity_MembersInjector implements MembersInjector<AddTaskTagActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IAddTaskTagPresenter> mPresenterProvider;

    public AddTaskTagActivity_MembersInjector(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IAddTaskTagPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(AddTaskTagActivity instance) {
        // Injecting into null fails at once with a NullPointerException instead of further inside.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members are injected before the presenter, matching the order of the class
        // hierarchy.
        supertypeInjector.injectMembers(instance);
        // Each call asks the provider again, so the provider's scope decides whether the presenter
        // is shared.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<AddTaskTagActivity> create(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IAddTaskTagPresenter> mPresenterProvider) {
        return new AddTaskTagActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
