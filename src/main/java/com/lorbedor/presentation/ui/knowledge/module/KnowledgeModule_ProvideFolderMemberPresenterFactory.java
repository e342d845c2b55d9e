/*
 * Supplies IFolderMemberPresenter to Dagger by passing the KnowledgeViewData from its provider to
 * KnowledgeModule.provideFolderMemberPresenter on each get().
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFolderMemberPresenterFactory implements Factory<IFolderMemberPresenter> {
    private final KnowledgeModule module;

    /**
     * Kept as a Provider so the view data is requested lazily.
     */
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public KnowledgeModule_ProvideFolderMemberPresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    @Override
    public IFolderMemberPresenter get() {
        // The provider is read on every call and the result is not cached; a null presenter throws
        // NullPointerException.
        return Objects.requireNonNull(module.provideFolderMemberPresenter(knowledgeViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, returning the instance as a Factory.
     */
    public static Factory<IFolderMemberPresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new KnowledgeModule_ProvideFolderMemberPresenterFactory(module, knowledgeViewDataProvider);
    }
}
