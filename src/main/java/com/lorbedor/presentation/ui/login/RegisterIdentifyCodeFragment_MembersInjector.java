/*
 * Injects the fields of RegisterIdentifyCodeFragment: it first runs the injector for
 * BaseFragmentV2's members, then sets mIdentifyCodePresenter from its provider.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterIdentifyCodeFragment_MembersInjector implements MembersInjector<RegisterIdentifyCodeFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IRegisterIdentifyCodePresenter> mIdentifyCodePresenterProvider;

    public RegisterIdentifyCodeFragment_MembersInjector(
            MembersInjector<BaseFragmentV2> supertypeInjector,
            Provider<IRegisterIdentifyCodePresenter> mIdentifyCodePresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mIdentifyCodePresenterProvider = mIdentifyCodePresenterProvider;
    }

    @Override
    public void injectMembers(RegisterIdentifyCodeFragment instance) {
        // A null fragment is rejected with NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, so they are already set when the subclass field
        // is assigned.
        supertypeInjector.injectMembers(instance);
        // get() is called on every injection, so whether fragments share one presenter depends on
        // how the provider is scoped.
        instance.mIdentifyCodePresenter = mIdentifyCodePresenterProvider.get();
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<RegisterIdentifyCodeFragment> create(
            MembersInjector<BaseFragmentV2> supertypeInjector,
            Provider<IRegisterIdentifyCodePresenter> mIdentifyCodePresenterProvider) {
        return new RegisterIdentifyCodeFragment_MembersInjector(
                supertypeInjector, mIdentifyCodePresenterProvider);
    }
}
