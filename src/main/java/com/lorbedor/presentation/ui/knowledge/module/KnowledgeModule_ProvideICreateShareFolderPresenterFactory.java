/*
 * Supplies ICreateShareFolderPresenter to Dagger: each get() fetches KnowledgeViewData and
 * CompanyViewData from their providers and passes them, knowledge first, to
 * KnowledgeModule.provideICreateShareFolderPresenter.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideICreateShareFolderPresenterFactory implements Factory<ICreateShareFolderPresenter> {
    private final KnowledgeModule module;

    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    /**
     * Company view data comes in through its own provider because the create presenter needs it
     * besides knowledge view data.
     */
    private final Provider<CompanyViewData> companyViewDataProvider;

    public KnowledgeModule_ProvideICreateShareFolderPresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public ICreateShareFolderPresenter get() {
        // Both providers are read on each call, building a new presenter every time; a null from
        // the module throws NullPointerException with this message.
        return Objects.requireNonNull(
                module.provideICreateShareFolderPresenter(knowledgeViewDataProvider.get(), companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static route to the constructor, keeping the same knowledge-then-company order.
     */
    public static Factory<ICreateShareFolderPresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new KnowledgeModule_ProvideICreateShareFolderPresenterFactory(module, knowledgeViewDataProvider, companyViewDataProvider);
    }
}
