/*
 * Runs the system inbox. It pages system messages with load type 1 through loadPage and clears the
 * unread count of the "system" session. findApk does not pass its result to the view. Instead it
 * posts an event on the app's event bus, carrying the requested id and the freshly fetched package
 * data, for a subscriber to handle.
 */
package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.event.EventApkInboxJump;
import com.lorbedor.presentation.ui.message.view.IMessageSystemView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * System inbox: all messages or the starred ones.
 */
public class MessageSystemPresenter<T extends IMessageSystemView> extends MessageBasePresenter<T> implements IMessageSystemPresenter {
    /**
     * The load type of the system inbox.
     */
    public static final int LOAD_TYPE_SYSTEM = 1;

    /**
     * Used only by findApk.
     */
    private final APKViewData mAPKViewData;

    public MessageSystemPresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb, APKViewData apkViewData) {
        super(messageViewData, chatDataSourceDb, "system");
        mAPKViewData = apkViewData;
    }

    @Override
    protected void loadData() {
        // Uses the same source as the knowledge-center inbox but load type 1 instead of 11, so the
        // two inboxes hold different messages.
        loadPage(mMessageViewData.getInboxSystemMessage(LOAD_TYPE_SYSTEM, mIsFavorite, pageIndex, PAGE_SIZE));
    }

    /**
     * Refreshes the app packages from the server, then asks for the package to be opened.
     */
    @Override
    public void findApk(final String apkId) {
        // apkId is final because the anonymous subscriber reads it after the request completes;
        // the whole package list is fetched, not just this one package.
        mAPKViewData.getApkList()
                .compose(RxUtil.<ApkOutData>common(mView))
                .compose(RxUtil.<ApkOutData>loadingDialog(mView))
                .compose(this.<ApkOutData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ApkOutData>() {
                    @Override
                    public void onNext(ApkOutData apkOutData) {
                        // The event is tagged UPDATE_LOCAL_APK_AND_OPEN and bundles the id with
                        // the fetched list, so the subscriber needs no second request.
                        MDEventBus.getBus().post(new EventApkInboxJump(
                                EventApkInboxJump.LoadType.UPDATE_LOCAL_APK_AND_OPEN, apkId, apkOutData));
                    }
                });
    }
}
