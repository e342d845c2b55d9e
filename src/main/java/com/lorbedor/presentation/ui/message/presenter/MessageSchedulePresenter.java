package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageScheduleView;

/**
 * Calendar inbox: all (17), comments (30), replies to me (16), mentions of me (15), system notices (10), or starred.
 */
public class MessageSchedulePresenter<T extends IMessageScheduleView> extends MessageBasePresenter<T> implements IMessageSchedulePresenter {
    /**
     * The load type of all messages of this inbox; the filter picks the others.
     */
    public static final int LOAD_TYPE_ALL = 17;

    private int mLoadType;

    public MessageSchedulePresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb) {
        super(messageViewData, chatDataSourceDb, "calendar");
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
        loadPage(mMessageViewData.getInboxScheduleMessage(pageIndex, PAGE_SIZE, mLoadType, mIsFavorite, false, PackageUtil.getVersionName(mView.context())));
    }
}
