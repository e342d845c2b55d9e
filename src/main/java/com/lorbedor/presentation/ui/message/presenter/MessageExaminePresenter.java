package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageExamineView;

/**
 * Approval and attendance inbox: all (21), approvals (22), attendance (26), HR (31), or starred.
 */
public class MessageExaminePresenter<T extends IMessageExamineView> extends MessageBasePresenter<T> implements IMessageExaminePresenter {
    /**
     * The load type of all messages of this inbox; the filter picks the others.
     */
    public static final int LOAD_TYPE_ALL = 21;

    private int mLoadType;

    public MessageExaminePresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb) {
        super(messageViewData, chatDataSourceDb, "hr");
        resetLoadType();
    }

    @Override
    public void setLoadType(int type) {
        mLoadType = type;
    }

    @Override
    public void resetLoadType() {
        mLoadType = LOAD_TYPE_ALL;
    }

    @Override
    protected void loadData() {
        loadPage(mMessageViewData.getInboxExamineMessage(mLoadType, mIsFavorite, pageIndex, PAGE_SIZE));
    }
}
