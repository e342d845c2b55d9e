package com.lorbedor.presentation.ui.post.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.post.view.IPostDetailView;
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
 * J43: the post detail page lists the replies, removes a deleted reply by its position, and
 * changes a like only once the server took it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostDetailPresenterTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mPosts = new AppsFlowFakes();
    private PostDetailPresenter mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new PostDetailPresenter(new PostViewData(AppsFlowFakes.repository(IPostRepository.class, mPosts)), null);
        TaskViewRecorder.attach(mPresenter, IPostDetailView.class, mView);
    }

    @Test
    public void repliesAreListedAndADeletedReplyGoesByItsPosition() {
        List<PostReply> replies = new ArrayList<>();
        replies.add(new PostReply());
        replies.add(new PostReply());
        mPosts.answer("getPostReply", Observable.just(replies));
        mPosts.answer("deleteReply", Observable.just((Void) null));

        mPresenter.getPostReply("p1");
        assertEquals(2, ((List<?>) mView.argsOf("updatePostReply")[0]).size());

        mPresenter.deleteReply(1, "p1", "r2");
        assertEquals("r2", mPosts.argsOfAll("deleteReply").get(0)[1]);
        assertEquals(1, mView.argsOf("deleteReplySuccess")[0]);

        mPosts.answer("getPostReply", Observable.error(new RuntimeException("offline")));
        mPresenter.getPostReply("p1");
        assertTrue(mView.calls.contains("updatePostReplyFailed"));
    }

    @Test
    public void likeChangesOnlyOnceTheServerTookIt() {
        Post post = new Post();
        post.postId = "p1";
        post.likeCount = 4;

        mPosts.answer("updateLikePost", Observable.error(new RuntimeException("offline")));
        mPresenter.updateLikePost(0, post);
        assertFalse(post.isLike);
        assertEquals(4, post.likeCount);

        mPosts.answer("updateLikePost", Observable.just((Void) null));
        mPresenter.updateLikePost(0, post);
        assertEquals(Boolean.TRUE, mPosts.argsOfAll("updateLikePost").get(1)[1]);
        assertTrue(post.isLike);
        assertEquals(5, post.likeCount);
        assertTrue(mView.calls.contains("updatePage"));
    }
}
