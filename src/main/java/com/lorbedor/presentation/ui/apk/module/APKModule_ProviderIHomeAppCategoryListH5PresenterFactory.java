/*
 * Supplies IHomeAppCategoryListH5Presenter instances to Dagger by delegating to APKModule. The
 * factory keeps the module and three providers. Each get() pulls one value from each provider, in
 * APK, company, current-user order, passes them to the module's provider method and refuses a null
 * result.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APKModule_ProviderIHomeAppCategoryListH5PresenterFactory implements Factory<IHomeAppCategoryListH5Presenter> {
    /**
     * Module whose provider method builds the presenter; the factory never constructs the
     * presenter itself.
     */
    private final APKModule module;

    private final Provider<APKViewData> apkViewDataProvider;

    private final Provider<CompanyViewData> companyViewDataProvider;

    private final Provider<CurUserViewData> curUserViewDataProvider;

    public APKModule_ProviderIHomeAppCategoryListH5PresenterFactory(APKModule module, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {
        this.module = module;
        this.apkViewDataProvider = apkViewDataProvider;
        this.companyViewDataProvider = companyViewDataProvider;
        this.curUserViewDataProvider = curUserViewDataProvider;
    }

    @Override
    public IHomeAppCategoryListH5Presenter get() {
        // Dependencies are resolved on every get(), not at construction, and their order must
        // match the module method's parameter list.
        IHomeAppCategoryListH5Presenter provided = module.providerIHomeAppCategoryListH5Presenter(apkViewDataProvider.get(), companyViewDataProvider.get(), curUserViewDataProvider.get());
        // Dagger treats this binding as non-null, so a null from the module fails here instead of
        // being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IHomeAppCategoryListH5Presenter> create(APKModule module, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {
        return new APKModule_ProviderIHomeAppCategoryListH5PresenterFactory(module, apkViewDataProvider, companyViewDataProvider, curUserViewDataProvider);
    }
}
