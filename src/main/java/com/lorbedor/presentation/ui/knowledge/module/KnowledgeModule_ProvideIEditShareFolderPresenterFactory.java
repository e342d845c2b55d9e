/*
 * Supplies IEditShareFolderPresenter to Dagger by handing the KnowledgeViewData from its provider
 * to KnowledgeModule.provideIEditShareFolderPresenter on each get().
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIEditShareFolderPresenterFactory implements Factory<IEditShareFolderPresenter> {
    private final KnowledgeModule module;

    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    /**
     * Unlike the create factory, only a knowledge view data provider is needed.
     */
    public KnowledgeModule_ProvideIEditShareFolderPresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    @Override
    public IEditShareFolderPresenter get() {
        // No caching happens here; a null presenter from the module throws NullPointerException.
        return Objects.requireNonNull(module.provideIEditShareFolderPresenter(knowledgeViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, typed as Factory.
     */
    public static Factory<IEditShareFolderPresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new KnowledgeModule_ProvideIEditShareFolderPresenterFactory(module, knowledgeViewDataProvider);
    }
}
