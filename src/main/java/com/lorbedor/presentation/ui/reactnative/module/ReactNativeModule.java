/*
 * Dagger module that supplies the attachment-upload presenter: it takes the task, knowledge and
 * company view-data objects from the graph and passes them into a new AttachmentUploadPresenter
 * typed to IAttachmentUploadView. Callers see only the IAttachmentUploadPresenter interface.
 */
package com.lorbedor.presentation.ui.reactnative.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.presenter.impl.AttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.view.IAttachmentUploadView;

import dagger.Module;
import dagger.Provides;

@Module
public class ReactNativeModule {

    /**
     * The scope annotation ties the result to an activity-scoped component, so each such component
     * reuses one presenter.
     */
    @Provides
    @PerActivity
    IAttachmentUploadPresenter provideAttachmentUploadPresenter(TaskViewData taskViewData, KnowledgeViewData
            knowledgeViewData, CompanyViewData companyViewData) {
        return new AttachmentUploadPresenter<IAttachmentUploadView>(taskViewData, knowledgeViewData, companyViewData);
    }

}
