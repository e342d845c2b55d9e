package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J43 through the server stand-in: a post written on the send screen goes to the company picked
 * on the range page; a reply and an answer to it, written on the reply screen, show on the post's
 * detail, the answer naming the person it answers; the user deletes their own reply, while
 * another person's is refused and stays. (A tall screen, so that the replies are laid out.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PostSendJobTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private NewSendPostActivity write(int type, String postId, String replyId, String text) throws InterruptedException {
        NewSendPostActivity screen = app.open(NewSendPostActivity.class,
                Bundler.newSendPostActivity(type, postId, replyId, AllPostActivity.class).intent(app.component.context()));
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        shadowOf(screen).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();
        return screen;
    }

    @Test
    public void aPostItsRepliesAndAnswersShowOnItsDetail() throws Exception {
        NewSendPostActivity send = write(1, null, null, "Hello team");
        assertEquals(SelectPostRangeActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        // what the range page posts when the company is picked and confirmed
        MDEventBus.getBus().post(new SelectRangeResultEvent(new ArrayList<String>(), new ArrayList<>(Collections.singletonList("c0000001"))));
        SignedInApp.idle();
        PostViewData posts = new PostViewData(app.component.postRepository());
        Post post = posts.getAllPost(-1, null, null, 0, -1, null, null).toBlocking().single().mPostList.get(0);
        assertEquals("Hello team", post.content);

        app.signIn("bob@example.test", "bob-pass-2");
        write(2, post.postId, null, "Welcome Ann");
        app.signIn("ann@example.test", "ann-pass-1");
        List<PostReplyVM> replies = posts.getPostReply(post.postId).toBlocking().single();
        write(2, post.postId, replies.get(0).getId(), "Thanks Bob");

        PostDetailActivity detail = app.open(PostDetailActivity.class, Bundler.postDetailActivity(post.postId).intent(app.component.context()));
        List<String> shown = PostFeedJobTest.texts(detail.findViewById(R.id.rv_post_detail));
        assertTrue(shown.toString(), shown.contains("Welcome Ann") && shown.contains("Thanks Bob"));
        // the answer's row names the person it answers
        assertEquals(Collections.singletonList("Bob Wu"), PostFeedJobTest.texts(detail.findViewById(R.id.rv_post_detail), R.id.tv_reply_user_name));

        // the detail lists Bob's reply (0) then Ann's answer (1)
        replies = posts.getPostReply(post.postId).toBlocking().single();
        detail.mPostDetailPresenter.deleteReply(0, post.postId, replies.get(0).getId());
        detail.mPostDetailPresenter.deleteReply(1, post.postId, replies.get(1).getId());
        SignedInApp.idle();
        shown = PostFeedJobTest.texts(detail.findViewById(R.id.rv_post_detail));
        assertTrue(shown.contains("Welcome Ann"));
        assertFalse(shown.contains("Thanks Bob"));
    }
}
