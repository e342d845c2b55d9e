/*
 * Shows the messages around one chosen message and extends the list in either direction. initData
 * loads the messages around the given id and marks both directions as having more. getMoreData
 * fetches 20 messages before or after a since-time and updates the matching flag.
 * getReferMsgPosition scrolls to a referenced message, first loading the gap up to it when it is
 * not yet in the list. mIsLoading only guards getMoreData.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryTimelineView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatHistoryTimelinePresenter<T extends IChatHistoryTimelineView> extends ChatBasePresenter<T> implements IChatHistoryTimelinePresenter {

    /**
     * Both flags start false and become true only after initData completes.
     */
    private boolean mHasMoreDataBefore;
    private boolean mHasMoreDataAfter;
    private boolean mIsLoading;

    public ChatHistoryTimelinePresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        super(chatViewData, knowledgeViewData);
    }

    @Override
    public void initData(SessionMsgEntity message) {
        // Requests the messages around the given message id, with 20 as the size argument.
        mChatViewData.getUserOrGroupMessageById(mSession.type, mSession.id, message.id, 20)
                .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                .compose(RxUtil.<List<SessionMsgEntity>>common(mView))
                .subscribe(new Subscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onCompleted() {
                        // Set in onCompleted, so they are true only when the first load succeeded;
                        // an error leaves both false.
                        mHasMoreDataBefore = true;
                        mHasMoreDataAfter = true;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> data) {
                        mView.renderData(data);
                    }
                });
    }

    @Override
    public void getMoreData(String sinceTime, final boolean direction) {
        if (mIsLoading){
            return;
        }
        mChatViewData.getUserOrGroupMessageHistory(mSession.type, mSession.id, sinceTime, direction, null, 20)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntities) {
                        if (direction){
                            // A batch shorter than 20 marks that end as reached, e.g. 7 results
                            // stop further loads in that direction.
                            mHasMoreDataBefore = sessionMsgEntities.size() >= 20;
                        } else {
                            mHasMoreDataAfter = sessionMsgEntities.size() >= 20;
                        }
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
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> sessionMsgEntities) {
                        if (direction){
                            // Batches in the true direction are reversed before they reach the
                            // view; the other direction is passed through in its returned order.
                            Collections.reverse(sessionMsgEntities);
                        }
                        return sessionMsgEntities;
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
                        // The view gets the direction too, so it can put the batch at the right
                        // end of the list.
                        mView.addData(data, direction);
                    }
                });
    }

    @Override
    public boolean hasMoreDataBefore() {
        return mHasMoreDataBefore;
    }

    @Override
    public boolean hasMoreDataAfter() {
        return mHasMoreDataAfter;
    }

    @Override
    public void getReferMsgPosition(final String targetMsgId, ArrayList<SessionMsgEntity> messageArrayList) {
        // A linear search by id; when the target is found the view only scrolls and no request is
        // made.
        boolean hasTargetInList = false;
        for (SessionMsgEntity entity : messageArrayList){
            if (TextUtils.equals(targetMsgId, entity.id)){
                hasTargetInList = true;
                mView.scrollToReferMsg(messageArrayList.indexOf(entity));
                break;
            }
        }
        if (!hasTargetInList){
            // load the gap up to the referred message locally, then fetch the following messages from the net
            mView.showLoadingDialog();
            // The gap request needs the last id in the list and the size before anything is added,
            // so the list must be non-empty.
            final String endMsgId = messageArrayList.get(messageArrayList.size() - 1).id;
            final int size = messageArrayList.size();
            // The range result must be non-empty, because its last element's time is the starting
            // point for the network request below.
            mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id, targetMsgId, endMsgId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                        @Override
                        public Observable<List<SessionMsgEntity>> call(final List<SessionMsgEntity> sessionMsgEntities) {
                            // Fetches 10 more messages from the network after the time of the last
                            // message in the range.
                            return mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id,
                                    sessionMsgEntities.get(sessionMsgEntities.size() - 1).time, false, "", 10)
                                    .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                                        @Override
                                        public List<SessionMsgEntity> call(List<SessionMsgEntity> sessionMsgEntities1) {
                                            // The network batch is appended to the range list, so
                                            // the view receives the range followed by the messages
                                            // after it.
                                            sessionMsgEntities.addAll(sessionMsgEntities1);
                                            return sessionMsgEntities;
                                        }
                                    });
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            mView.hideLoadingDialog();
                        }

                        @Override
                        public void onNext(List<SessionMsgEntity> dataList) {
                            // The combined list is added with direction false, so the scroll
                            // position below is offset by the size the list had before.
                            mView.addData(dataList, false);
                            boolean hasTargetInList = false;
                            for (SessionMsgEntity dataEntity : dataList){
                                if (TextUtils.equals(dataEntity.id, targetMsgId)){
                                    hasTargetInList = true;
                                    // E.g. with 30 messages already shown and the target at index
                                    // 4 of the new data, the view scrolls to 34.
                                    mView.scrollToReferMsg(size + dataList.indexOf(dataEntity));
                                    break;
                                }
                            }
                            if (!hasTargetInList) {
                                // The loading dialog is hidden here only when the target is not in
                                // the new data; when it is found, this path only scrolls.
                                mView.hideLoadingDialog();
                            }
                        }
                    });
        }
    }
}
