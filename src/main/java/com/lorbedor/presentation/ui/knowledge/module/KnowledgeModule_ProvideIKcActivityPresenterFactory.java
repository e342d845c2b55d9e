/*
 * Supplies IKcActivityPresenter to Dagger: each get() reads KnowledgeViewData and CompanyViewData
 * from their providers and passes them, knowledge first, to
 * KnowledgeModule.provideIKcActivityPresenter.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKcActivityPresenterFactory implements Factory<IKcActivityPresenter> {
    private final KnowledgeModule module;

    /**
     * These are Providers rather than values, so both view data objects are fetched only when
     * get() runs.
     */
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    private final Provider<CompanyViewData> companyViewDataProvider;

    public KnowledgeModule_ProvideIKcActivityPresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public IKcActivityPresenter get() {
        // Builds a new presenter per call with nothing cached here; a null return throws
        // NullPointerException carrying this message.
        return Objects.requireNonNull(module.provideIKcActivityPresenter(knowledgeViewDataProvider.get(), companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static route to the constructor, keeping the knowledge-then-company argument order.
     */
    public static Factory<IKcActivityPresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new KnowledgeModule_ProvideIKcActivityPresenterFactory(module, knowledgeViewDataProvider, companyViewDataProvider);
    }
}
