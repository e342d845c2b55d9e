/*
 * Declares the Dagger bindings for the message screens' presenters. Each @Provides method takes
 * MessageViewData, the IChatDataSource and, for some presenters, one extra view-data object from
 * the graph, and wraps them in a new presenter. Every method carries @PerActivity, so how long a
 * presenter lives is decided by the component holding that scope, not by this class. The factory
 * classes in this package each call one of these methods with values pulled from their providers.
 * Renaming a method or changing its parameters must therefore be matched in the corresponding
 * factory.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageTaskPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.Provides;

/**
 * The provide methods are instance methods, not static ones, so every factory below has to be
 * handed a MessageModule object to call them on.
 */
@dagger.Module
public class MessageModule {

    /**
     * The system presenter is the one binding that also takes APKViewData from the graph. It is
     * exposed only through its interface type.
     */
    @PerActivity
    @Provides
    IMessageSystemPresenter provideMessageSystemPresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb,
                                                          APKViewData apkViewData) {
        return new MessageSystemPresenter<>(messageViewData, chatDataSourceDb, apkViewData);
    }

    @PerActivity
    @Provides
    IMessageSchedulePresenter provideMessageSchedulePresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb) {
        return new MessageSchedulePresenter<>(messageViewData, chatDataSourceDb);
    }

    /**
     * The KC presenter needs KnowledgeViewData as a third dependency, passed after the shared
     * message data and chat source.
     */
    @PerActivity
    @Provides
    IMessageKCPresenter provideMessageKCPresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb,
                                                                 KnowledgeViewData knowledgeViewData) {
        return new MessageKCPresenter<>(messageViewData, chatDataSourceDb, knowledgeViewData);
    }

    @PerActivity
    @Provides
    IMessageTaskPresenter provideMessageTaskPresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb) {
        return new MessageTaskPresenter<>(messageViewData, chatDataSourceDb);
    }

    @PerActivity
    @Provides
    IMessagePostPresenter provideMessagePostPresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb) {
        return new MessagePostPresenter<>(messageViewData, chatDataSourceDb);
    }

    @PerActivity
    @Provides
    IMessageExaminePresenter provideMessageExaminePresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb) {
        return new MessageExaminePresenter<>(messageViewData, chatDataSourceDb);
    }

    /**
     * Binds the concrete MessageWorksheetPresenter type rather than an interface. An injection
     * site must therefore request MessageWorksheetPresenter itself; no binding in this module
     * answers a request for an interface it implements.
     */
    @PerActivity
    @Provides
    MessageWorksheetPresenter providerMessageWorksheetPresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb) {
        return new MessageWorksheetPresenter<>(messageViewData, chatDataSourceDb);
    }

    /**
     * Also binds the concrete type. Unlike the other methods, WorkflowViewData comes before the
     * chat data source here, and the matching factory passes its providers in that same order.
     */
    @PerActivity
    @Provides
    MessageWorkflowPresenter providerMessageWorkflowPresenter(MessageViewData messageViewData, WorkflowViewData workflowViewData,
                                                              IChatDataSource chatDataSource) {
        return new MessageWorkflowPresenter<>(messageViewData, workflowViewData, chatDataSource);
    }

}
