/*
 * Dagger module that supplies IFileDispatchSharePresenter under the @PerActivity scope. It builds
 * a FileDispatchSharePresenter from the injected DispatchViewData and KnowledgeViewData.
 */
package com.lorbedor.presentation.ui.dispatch.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.impl.FileDispatchSharePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class DispatchModule {
    @PerActivity
    @Provides
    IFileDispatchSharePresenter provideFileDispatchSharePresenter(DispatchViewData companyViewData, KnowledgeViewData knowledgeViewData) {
        // The parameter named companyViewData is the DispatchViewData and goes in as the
        // presenter's first argument.
        return new FileDispatchSharePresenter(companyViewData, knowledgeViewData);
    }
}
