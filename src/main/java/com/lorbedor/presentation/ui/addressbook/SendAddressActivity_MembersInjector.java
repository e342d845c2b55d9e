/*
 * Fills a SendAddressActivity's injected field. injectMembers first runs the BaseActivityV2
 * injector so that inherited members are set, then assigns mPresenter from its Provider. create()
 * is the factory that pairs these two dependencies.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendAddressActivity_MembersInjector implements MembersInjector<SendAddressActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ISendAddressPresenter> mPresenterProvider;

    public SendAddressActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
                                               Provider<ISendAddressPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SendAddressActivity instance) {
        // Rejects null at once with a NullPointerException, before either the supertype injector
        // or the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Calls get() on every injection, so each activity instance receives whatever the Provider
        // hands out at that moment.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<SendAddressActivity> create(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<ISendAddressPresenter> mPresenterProvider) {
        return new SendAddressActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
