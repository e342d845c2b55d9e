/*
 * Dagger factory for the ambassador presenter binding. Each get pulls AmbassadorData from
 * dataProvider and passes it to AmbassadorModule.provideAmbassadorPresenter. A null result throws
 * NullPointerException with a message. The factory itself caches nothing, so
 * DaggerAmbassadorModuleComponent wraps it in ScopedProvider to keep a single presenter.
 */
package com.lorbedor.presentation.ui.share.module;

import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AmbassadorModule_ProvideAmbassadorPresenterFactory implements Factory<IAmbassadorPresenter> {
    private final AmbassadorModule module;

    private final Provider<AmbassadorData> dataProvider;

    public AmbassadorModule_ProvideAmbassadorPresenterFactory(
            AmbassadorModule module, Provider<AmbassadorData> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public IAmbassadorPresenter get() {
        // The data is fetched on every call, so any caching depends on how dataProvider was built.
        return Objects.requireNonNull(
                module.provideAmbassadorPresenter(dataProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IAmbassadorPresenter> create(
            AmbassadorModule module, Provider<AmbassadorData> dataProvider) {
        return new AmbassadorModule_ProvideAmbassadorPresenterFactory(module, dataProvider);
    }
}
