/*
 * Dagger member injector for ExtendAppsActivity. It first lets the BaseActivityV2 injector fill
 * the inherited fields, then sets mPresenter from its provider. A null instance throws
 * NullPointerException before anything is touched.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendAppsActivity_MembersInjector implements MembersInjector<ExtendAppsActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IExtendAppsPresenter> mPresenterProvider;

    public ExtendAppsActivity_MembersInjector(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IExtendAppsPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ExtendAppsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The supertype goes first so base-class fields are set before the presenter. Each
            // call takes a new get() from the provider, and the provider's scope decides whether
            // that is a new presenter.
            supertypeInjector.injectMembers(instance);
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    public static MembersInjector<ExtendAppsActivity> create(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IExtendAppsPresenter> mPresenterProvider) {
        return new ExtendAppsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
