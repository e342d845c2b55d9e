/*
 * Builds AmbassadorPresenter through its @Inject constructor, passing AmbassadorData from the
 * provider, then runs the members injector on the new instance. Nothing is cached, so each get
 * returns a new presenter with a fresh get from the data provider.
 */
package com.lorbedor.presentation.ui.share.presenter.impl;

import com.lorbedor.domain.viewdata.share.AmbassadorData;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmbassadorPresenter_Factory implements Factory<AmbassadorPresenter> {
    private final MembersInjector<AmbassadorPresenter> membersInjector;

    private final Provider<AmbassadorData> ambassadorDataProvider;

    public AmbassadorPresenter_Factory(
            MembersInjector<AmbassadorPresenter> membersInjector,
            Provider<AmbassadorData> ambassadorDataProvider) {
        this.membersInjector = membersInjector;
        this.ambassadorDataProvider = ambassadorDataProvider;
    }

    @Override
    public AmbassadorPresenter get() {
        AmbassadorPresenter instance = new AmbassadorPresenter(ambassadorDataProvider.get());
        // Field injection runs after construction, so injected fields are still unset inside the
        // constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * create only stores both arguments, and nothing is fetched until get is called.
     */
    public static Factory<AmbassadorPresenter> create(
            MembersInjector<AmbassadorPresenter> membersInjector,
            Provider<AmbassadorData> ambassadorDataProvider) {
        return new AmbassadorPresenter_Factory(membersInjector, ambassadorDataProvider);
    }
}
