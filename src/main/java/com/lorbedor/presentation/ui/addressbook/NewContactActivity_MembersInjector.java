/*
 * Injects dependencies into a NewContactActivity for Dagger. The BaseActivityV2 injector fills the
 * inherited fields first, and then the activity's presenter field is set from its Provider.
 * create() is a static factory that does the same as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewContactActivity_MembersInjector implements MembersInjector<NewContactActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<INewContactPresenter> mNewContactPresenterProvider;

    public NewContactActivity_MembersInjector(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<INewContactPresenter> mNewContactPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mNewContactPresenterProvider = mNewContactPresenterProvider;
    }

    @Override
    public void injectMembers(NewContactActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Superclass fields are injected before the subclass field, which matches the order of
        // class construction.
        supertypeInjector.injectMembers(instance);
        // get() is called on every injection, so whether each activity gets a new or a shared
        // presenter depends on the provider's scope.
        instance.mNewContactPresenter = mNewContactPresenterProvider.get();
    }

    public static MembersInjector<NewContactActivity> create(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<INewContactPresenter> mNewContactPresenterProvider) {
        return new NewContactActivity_MembersInjector(
                supertypeInjector, mNewContactPresenterProvider);
    }
}
