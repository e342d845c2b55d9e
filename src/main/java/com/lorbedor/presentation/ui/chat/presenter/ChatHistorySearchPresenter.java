/*
 * Searches a session's message history by keyword in batches of 20. search stores new keywords,
 * cancels the running request and restarts from the newest end. getMoreData with a since-time
 * appends the next batch. mIsLoading prevents overlapping requests, and mHasMoreData is set when a
 * batch comes back full.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.view.IChatHistorySearchView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class ChatHistorySearchPresenter<T extends IChatHistorySearchView> extends ChatBasePresenter<T> implements IChatHistorySearchPresenter {

    /**
     * Empty or null keywords make every load return immediately.
     */
    private String mKeywords;
    /**
     * Set on subscribe and cleared on unsubscribe, which happens after completion, error or
     * cancellation.
     */
    private boolean mIsLoading;
    private boolean mHasMoreData;
    /**
     * Kept only so search can cancel the request started by earlier keywords.
     */
    private Subscription mSubscription;

    public ChatHistorySearchPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        super(chatViewData, knowledgeViewData);
    }

    @Override
    public void refreshData() {
        getMoreData(null);
    }

    @Override
    public void getMoreData(final String sinceTime) {
        if (TextUtils.isEmpty(mKeywords)){
            return;
        }
        if (mIsLoading){
            return;
        }
        // No since-time means a fresh search, so the more-data flag is reset before the request.
        if (TextUtils.isEmpty(sinceTime)){
            mHasMoreData = true;
        }
        mSubscription = mChatViewData.getUserOrGroupMessageHistory(mSession.type, mSession.id, sinceTime, false, mKeywords, 20)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntities) {
                        // A full batch of 20 counts as possibly having more, e.g. 20 results leave
                        // it true and 13 set it false.
                        mHasMoreData = sessionMsgEntities.size() >= 20;
                    }
                })
                .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                .compose(RxUtil.<List<SessionMsgEntity>>common(mView))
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
                .subscribe(new Subscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> data) {
                        // The same since-time test chooses between replacing the list (fresh
                        // search) and appending (next batch).
                        if (TextUtils.isEmpty(sinceTime)){
                            mView.renderData(data);
                        } else{
                            mView.addData(data);
                        }
                    }
                });
    }

    @Override
    public void search(String keywords) {
        if (TextUtils.equals(mKeywords, keywords)){
            return;
        }
        mKeywords = keywords;
        if (mSubscription != null){
            // Cancelling the old request keeps late results for old keywords from reaching the
            // view. The flag is also cleared below, so refreshData is not blocked.
            mSubscription.unsubscribe();
        }
        mIsLoading = false;
        refreshData();
    }

    @Override
    public boolean hasMoreData() {
        return mHasMoreData;
    }
}
