/*
 * Performs Dagger member injection for JoinCompanyActivity. It first runs the BaseActivityV2
 * injector so the inherited fields are filled, then sets mPresenter from its provider. Whether
 * each call gets a new presenter depends on the provider's binding, not on this class.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinCompanyActivity_MembersInjector implements MembersInjector<JoinCompanyActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IJoinCompanyPresenter> mPresenterProvider;

    public JoinCompanyActivity_MembersInjector(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IJoinCompanyPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(JoinCompanyActivity instance) {
        // A null instance is rejected with NullPointerException before any injection is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class members are injected before this class's own field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<JoinCompanyActivity> create(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IJoinCompanyPresenter> mPresenterProvider) {
        return new JoinCompanyActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
