package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationV5View;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J77: the cooperation tab builds its post card from two post requests (the feed, and the pinned
 * posts counted for the card's top line) and its knowledge card from the recent files; a failed
 * request marks only its own card as failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewCooperationV5PresenterTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mPosts = new AppsFlowFakes();
    private final AppsFlowFakes mKnowledge = new AppsFlowFakes();
    private NewCooperationV5Presenter<INewCooperationV5View> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new NewCooperationV5Presenter<>(null, null,
                new PostViewData(AppsFlowFakes.repository(IPostRepository.class, mPosts)),
                new KnowledgeViewData(AppsFlowFakes.repository(IKnowledgeRepository.class, mKnowledge), null),
                null);
        TaskViewRecorder.attach(mPresenter, INewCooperationV5View.class, mView);
    }

    private static PostData posts(int count) {
        PostData data = new PostData();
        data.mPostList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            data.mPostList.add(new Post());
        }
        return data;
    }

    /** The feed (filter -1) and the pinned posts (filter 3) answer differently. */
    private void postsAnswer(final Observable<PostData> feed, final Observable<PostData> pinned) {
        mPosts.answer("getAllPost", new AppsFlowFakes.Answer() {
            @Override
            public Object call(Object[] args) {
                return ((Integer) args[4]) == 3 ? pinned : feed;
            }
        });
    }

    @Test
    public void postCardHoldsTheFeedAndCountsThePinnedPosts() {
        PostData feed = posts(4);
        postsAnswer(Observable.just(feed), Observable.just(posts(2)));

        mPresenter.refreshPostList();

        CooperationModelCardData card = (CooperationModelCardData) mView.argsOf("renderPostData")[0];
        assertEquals(CooperationModelCardData.TYPE_POST, card.mDataType);
        assertEquals(1, card.mStatus);
        assertEquals(2, card.mTopPostCount);
        assertSame(feed.mPostList, card.mDataList);
    }

    @Test
    public void emptyFeedGivesAnEmptyListNotNull() {
        postsAnswer(Observable.just(new PostData()), Observable.just(new PostData()));

        mPresenter.refreshPostList();

        CooperationModelCardData card = (CooperationModelCardData) mView.argsOf("renderPostData")[0];
        assertTrue(card.mDataList.isEmpty());
        assertEquals(0, card.mTopPostCount);
    }

    @Test
    public void failedPinnedRequestFailsOnlyThePostCard() {
        postsAnswer(Observable.just(posts(1)), Observable.<PostData>error(new APIException("offline")));
        List<Node> files = new ArrayList<>();
        mKnowledge.answer("getRecentFiles", Observable.just(files));

        mPresenter.refreshPostList();
        mPresenter.refreshKnowledgeList();

        assertFalse(mView.calls.contains("renderPostData"));
        assertTrue(mView.calls.contains("renderPostError"));
        assertSame(files, mView.argsOf("renderKnowledgeData")[0]);
    }

    @Test
    public void failedRecentFilesFailTheKnowledgeCard() {
        mKnowledge.answer("getRecentFiles", Observable.error(new APIException("offline")));

        mPresenter.refreshKnowledgeList();

        assertTrue(mView.calls.contains("renderKnowledgeError"));
        assertFalse(mView.calls.contains("renderKnowledgeData"));
    }
}
