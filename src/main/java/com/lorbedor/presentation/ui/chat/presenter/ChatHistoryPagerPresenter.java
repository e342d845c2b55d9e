/*
 * Pages through a session's message history with first, previous, next and last controls.
 * initCount fetches the message total, derives the page count, starts on the last page index and
 * then loads that page. Every navigation method moves mPageIndex, asks the view to redraw its page
 * info and reloads. The index counts from 1 to mPageCount, and each request converts it to a
 * reversed page number.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryPagerView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import rx.Subscriber;

public class ChatHistoryPagerPresenter<T extends IChatHistoryPagerView> extends ChatBasePresenter<T> implements IChatHistoryPagerPresenter {

    private static final int PAGE_SIZE = 20;
    /**
     * Captured once when the presenter is built and sent with every page request, so all pages are
     * queried against the same time.
     */
    private final String mSinceTime = DateUtil.getChinaDateStr(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");

    private int mPageCount;
    private int mPageIndex;

    public ChatHistoryPagerPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        super(chatViewData, knowledgeViewData);
    }

    @Override
    public void initCount() {
        mChatViewData.getUserOrGroupMessageCount(mSession.type, mSession.id)
                .compose(RxUtil.<SessionMsgCount>common(mView))
                .compose(this.<SessionMsgCount>bindToDestroyEvent())
                .subscribe(new Subscriber<SessionMsgCount>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so the first page loads only after the
                        // counters are set. When the count is 0 both counters stay 0 and page 1 is
                        // still requested.
                        refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SessionMsgCount sessionMsgCount) {
                        if (sessionMsgCount.count == 0){
                            mView.showEmptyView();
                        } else {
                            // Ceiling division, e.g. 45 messages give 45 / 20 = 2 plus 1 for the
                            // remainder of 5, so 3 pages.
                            mPageCount = sessionMsgCount.count / PAGE_SIZE;
                            if (sessionMsgCount.count % PAGE_SIZE > 0){
                                mPageCount += 1;
                            }
                            // The view starts on the highest index.
                            mPageIndex = mPageCount;
                            mView.refreshPageInfo();
                        }
                    }
                });
    }

    @Override
    public void refreshData() {
        // The requested page is mPageCount - mPageIndex + 1: with 3 pages, index 3 requests page 1
        // and index 1 requests page 3.
        mChatViewData.getUserOrGroupMessageHistoryByPage(mSession.type, mSession.id, mSinceTime,
                false, null, mPageCount - mPageIndex + 1, PAGE_SIZE)
                .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                .compose(RxUtil.<List<SessionMsgEntity>>common(mView))
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {

                    @Override
                    public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                        mView.renderData(sessionMsgEntities);
                        // Pull-to-refresh is turned off once a page renders and turned back on
                        // after a failure, so the user can retry.
                        mView.setCanRefresh(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.setCanRefresh(true);
                    }
                });
    }

    @Override
    public int getPageCount() {
        return mPageCount;
    }

    @Override
    public int getPageIndex() {
        return mPageIndex;
    }

    @Override
    public void previousPage() {
        // Each move is bounded by 1 and mPageCount and returns early without a reload when it is
        // already at the edge.
        if (mPageIndex <= 1){
            return;
        }
        mPageIndex -= 1;
        mView.refreshPageInfo();
        refreshData();
    }

    @Override
    public void nextPage() {
        if (mPageIndex >= mPageCount){
            return;
        }
        mPageIndex += 1;
        mView.refreshPageInfo();
        refreshData();
    }

    @Override
    public void firstPage() {
        if (mPageIndex == 1){
            return;
        }
        mPageIndex = 1;
        mView.refreshPageInfo();
        refreshData();
    }

    @Override
    public void lastPage() {
        if (mPageIndex == mPageCount){
            return;
        }
        mPageIndex = mPageCount;
        mView.refreshPageInfo();
        refreshData();
    }

    @Override
    public boolean canGotoPreviousPage() {
        return mPageIndex > 1;
    }

    @Override
    public boolean canGotoNextPage() {
        return mPageIndex < mPageCount;
    }

    @Override
    public boolean canGotoFirstPage() {
        return mPageIndex > 1;
    }

    @Override
    public boolean canGotoLastPage() {
        return mPageIndex < mPageCount;
    }

    @Override
    public void getUserRootExist(final SessionMsgEntity message) {
        // The node id is taken from the message's card.
        mKnowledgeViewData.getNodeDetail(message.msgCard.entityid)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only nodes with visible_type 4 are passed on to the view; any other
                        // value shows the no-permission message.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }
}
