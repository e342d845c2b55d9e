package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageTaskView;

/**
 * Task inbox: all (6), mentions of me (7), replies to me (8), system notices (9), or starred.
 */
public class MessageTaskPresenter<T extends IMessageTaskView> extends MessageBasePresenter<T> implements IMessageTaskPresenter {
    /**
     * The load type of all messages of this inbox; the filter picks the others.
     */
    public static final int LOAD_TYPE_ALL = 6;

    private int mLoadType;

    public MessageTaskPresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb) {
        super(messageViewData, chatDataSourceDb, "task");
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
        loadPage(mMessageViewData.getInboxTaskMessage(mLoadType, mIsFavorite, pageIndex, PAGE_SIZE, PackageUtil.getVersionName(mView.context())));
    }
}
