/*
 * Runs the knowledge-center inbox. It pages system messages with the fixed knowledge load type
 * through loadPage, and the "knowledge" session is the one whose unread count gets cleared. It
 * also fetches the details of a shared folder that a message names and hands them to the view.
 */
package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageKCView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Knowledge-center inbox (system messages of the knowledge load type): all or starred.
 */
public class MessageKCPresenter<T extends IMessageKCView> extends MessageBasePresenter<T> implements IMessageKCPresenter {
    /**
     * The load type of the knowledge-center inbox.
     */
    public static final int LOAD_TYPE_KNOWLEDGE = 11;

    /**
     * Used only by getShareFolderDetail.
     */
    private final KnowledgeViewData mKnowledgeViewData;

    public MessageKCPresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb, KnowledgeViewData knowledgeViewData) {
        super(messageViewData, chatDataSourceDb, "knowledge");
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    protected void loadData() {
        // This inbox has no type filter: only the starred flag and the page number change between
        // requests.
        loadPage(mMessageViewData.getInboxSystemMessage(LOAD_TYPE_KNOWLEDGE, mIsFavorite, pageIndex, PAGE_SIZE));
    }

    @Override
    public void getShareFolderDetail(String rootId) {
        // Shows a loading dialog while the one request runs and is bound to the presenter's
        // destroy event.
        mKnowledgeViewData.getRootDetail(rootId)
                .compose(RxUtil.<RootDetail>common(mView))
                .compose(RxUtil.<RootDetail>loadingDialog(mView))
                .compose(this.<RootDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RootDetail>() {
                    @Override
                    public void onNext(RootDetail rootDetail) {
                        // The view receives the fetched detail and leaves for the folder.
                        mView.gotoShareFolder(rootDetail);
                    }
                });
    }
}
