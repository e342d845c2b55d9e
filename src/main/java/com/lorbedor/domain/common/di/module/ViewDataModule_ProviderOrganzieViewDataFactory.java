/*
 * Supplies OrganzieViewData to Dagger by calling ViewDataModule.providerOrganzieViewData with an
 * IOrganzieRepository and a GlobalEntity taken from their providers.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProviderOrganzieViewDataFactory implements Factory<OrganzieViewData> {
    private final ViewDataModule module;
    private final Provider<IOrganzieRepository> iOrganzieRepositoryProvider;
    private final Provider<GlobalEntity> globalEntityProvider;

    public ViewDataModule_ProviderOrganzieViewDataFactory(ViewDataModule module, Provider<IOrganzieRepository> iOrganzieRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {
        this.module = module;
        this.iOrganzieRepositoryProvider = iOrganzieRepositoryProvider;
        this.globalEntityProvider = globalEntityProvider;
    }

    @Override
    public OrganzieViewData get() {
        // Nothing is cached here: every get asks both providers again and calls the module method
        // again.
        OrganzieViewData provided = module.providerOrganzieViewData(iOrganzieRepositoryProvider.get(), globalEntityProvider.get());
        // A null from the module method is turned into a NullPointerException, because the method
        // is not marked @Nullable and injection sites expect a value.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that wraps the same module and providers, equivalent to calling the
     * constructor.
     */
    public static Factory<OrganzieViewData> create(ViewDataModule module, Provider<IOrganzieRepository> iOrganzieRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {
        return new ViewDataModule_ProviderOrganzieViewDataFactory(module, iOrganzieRepositoryProvider, globalEntityProvider);
    }
}
