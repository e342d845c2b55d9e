package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessagePostView;

/**
 * Post inbox: all (2), mentions of me (3), of my groups (4), replies to me (5), or starred.
 */
public class MessagePostPresenter<T extends IMessagePostView> extends MessageBasePresenter<T> implements IMessagePostPresenter {
    /**
     * The load type of all messages of this inbox; the filter picks the others.
     */
    public static final int LOAD_TYPE_ALL = 2;

    private int mLoadType;

    public MessagePostPresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb) {
        super(messageViewData, chatDataSourceDb, "post");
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
        loadPage(mMessageViewData.getInboxPostMessage(mLoadType, mIsFavorite, pageIndex, PAGE_SIZE));
    }
}
