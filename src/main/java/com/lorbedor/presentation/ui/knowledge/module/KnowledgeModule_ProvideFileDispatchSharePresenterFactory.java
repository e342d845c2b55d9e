/*
 * Supplies IFileDispatchSharePresenter to Dagger by fetching DispatchViewData and
 * KnowledgeViewData from their providers on each get() and passing both to
 * KnowledgeModule.provideFileDispatchSharePresenter. The two providers follow the module method's
 * parameter order, with dispatch first.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFileDispatchSharePresenterFactory implements Factory<IFileDispatchSharePresenter> {
    private final KnowledgeModule module;

    /**
     * Both providers are read lazily, only inside get().
     */
    private final Provider<DispatchViewData> dispatchViewDataProvider;

    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public KnowledgeModule_ProvideFileDispatchSharePresenterFactory(KnowledgeModule module, Provider<DispatchViewData> dispatchViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        this.module = module;
        this.dispatchViewDataProvider = dispatchViewDataProvider;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    @Override
    public IFileDispatchSharePresenter get() {
        // Builds a new presenter per call with no caching; a null module result throws
        // NullPointerException with this message.
        return Objects.requireNonNull(
                module.provideFileDispatchSharePresenter(dispatchViewDataProvider.get(), knowledgeViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same argument order as the constructor and returns the instance as the Factory
     * interface.
     */
    public static Factory<IFileDispatchSharePresenter> create(KnowledgeModule module, Provider<DispatchViewData> dispatchViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new KnowledgeModule_ProvideFileDispatchSharePresenterFactory(module, dispatchViewDataProvider, knowledgeViewDataProvider);
    }
}
