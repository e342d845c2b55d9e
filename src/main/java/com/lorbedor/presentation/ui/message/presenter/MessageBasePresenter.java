package com.lorbedor.presentation.ui.message.presenter;

import android.content.Intent;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Shared paging of the inbox lists: pages of {@link #PAGE_SIZE} from 1, the starred filter, the
 * star toggle, and clearing the unread count of the inbox's session in the chat list (the session
 * id is the inbox name: "system", "post", "task", ...).
 */
public abstract class MessageBasePresenter<T extends IMessageBaseView> extends BasePresenter<T> implements IMessageBasePresenter {

    public static final int PAGE_SIZE = 20;

    protected final MessageViewData mMessageViewData;
    protected final IChatDataSource mChatDataSource;
    protected final String mSessionId;

    protected int pageIndex = 1;
    protected boolean mHasMoreData = true;
    protected boolean mIsFavorite;
    private boolean mIsLoading;

    public MessageBasePresenter(MessageViewData messageViewData, IChatDataSource chatDataSource, String sessionId) {
        mMessageViewData = messageViewData;
        mChatDataSource = chatDataSource;
        mSessionId = sessionId;
    }

    /**
     * Requests page pageIndex and hands it to the view.
     */
    protected abstract void loadData();

    @Override
    public void initPage() {
        pageIndex = 1;
        mHasMoreData = true;
    }

    /**
     * A call while a page is still loading is dropped, so scrolling does not ask for it twice.
     */
    @Override
    public void getMoreData() {
        if (mHasMoreData && !mIsLoading) {
            loadData();
        }
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        mIsFavorite = isFavorite;
    }

    @Override
    public void toggleStar(MessageBase message) {
        mMessageViewData.updateInboxMessageFavorite(message, !message.isFavorite)
                .compose(RxUtil.<Void>common(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Page 1 replaces the list and later pages are appended; a page shorter than PAGE_SIZE is the
     * last. The first page's newest message marks the inbox as read.
     */
    @SuppressWarnings("unchecked")
    protected <F extends MessageBase> void loadPage(Observable<List<F>> page) {
        page.compose(RxUtil.<List<F>>common(mView))
                .compose(RxUtil.<List<F>>loadingView(mView))
                .compose(this.<List<F>>bindToDestroyEvent())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mIsLoading = true;
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        mIsLoading = false;
                    }
                })
                .doOnNext(new Action1<List<F>>() {
                    @Override
                    public void call(List<F> list) {
                        mHasMoreData = list.size() >= PAGE_SIZE;
                        if (pageIndex == 1 && list.size() > 0) {
                            clearUnReadCount(list.get(0).createTime);
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<F>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        pageIndex++;
                    }

                    @Override
                    public void onNext(List<F> list) {
                        if (1 == pageIndex) {
                            mView.renderData(list);
                        } else {
                            mView.addData(list);
                        }
                    }
                });
    }

    /**
     * Clears the inbox session's unread count, here and on the server, once its newest message
     * (sent at newestTime) is shown; nothing is sent when the session has nothing unread.
     */
    protected void clearUnReadCount(String newestTime) {
        Session session = mChatDataSource.getSessionFromLocal(mSessionId);
        if (newestTime == null || session == null || session.count <= 0) {
            return;
        }
        mChatDataSource.clearUnReadCount(mSessionId);
        util().socketManager().clearUnread(session);
    }
}
