/*
 * Supplies IHomeAppCategoryListPresenter instances to Dagger by calling APKModule's provider
 * method with the APKViewData resolved on each get() call, and rejects a null result with
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APKModule_ProviderIHomeAppCategoryListPresenterFactory implements Factory<IHomeAppCategoryListPresenter> {
    private final APKModule module;

    private final Provider<APKViewData> apkViewDataProvider;

    public APKModule_ProviderIHomeAppCategoryListPresenterFactory(APKModule module, Provider<APKViewData> apkViewDataProvider) {
        this.module = module;
        this.apkViewDataProvider = apkViewDataProvider;
    }

    @Override
    public IHomeAppCategoryListPresenter get() {
        // The provider is asked again on every call, so whether APKViewData is shared is up to
        // that provider, not this factory.
        IHomeAppCategoryListPresenter provided = module.providerIHomeAppCategoryListPresenter(apkViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static wiring entry that does the same as the constructor.
     */
    public static Factory<IHomeAppCategoryListPresenter> create(APKModule module, Provider<APKViewData> apkViewDataProvider) {
        return new APKModule_ProviderIHomeAppCategoryListPresenterFactory(module, apkViewDataProvider);
    }
}
