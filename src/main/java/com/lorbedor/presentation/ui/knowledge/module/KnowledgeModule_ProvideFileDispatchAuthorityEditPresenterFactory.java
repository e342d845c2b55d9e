/*
 * Supplies IFileDispatchAuthorityEditPresenter to Dagger: each get() pulls KnowledgeViewData from
 * its provider and hands it to KnowledgeModule.provideFileDispatchAuthorityEditPresenter, failing
 * if that returns null.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory implements Factory<IFileDispatchAuthorityEditPresenter> {
    private final KnowledgeModule module;

    /**
     * Held as a Provider so the view data is fetched only when get() runs, not when the factory is
     * built.
     */
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    /**
     * Nothing is cached here, so every call builds a new presenter; a null result throws
     * NullPointerException carrying the message shown.
     */
    @Override
    public IFileDispatchAuthorityEditPresenter get() {
        return Objects.requireNonNull(
                module.provideFileDispatchAuthorityEditPresenter(knowledgeViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static route to the constructor, typed as the Factory interface.
     */
    public static Factory<IFileDispatchAuthorityEditPresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory(module, knowledgeViewDataProvider);
    }
}
