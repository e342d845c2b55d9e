package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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

/**
 * J43 through the server stand-in: a post written on the send screen goes to the company picked
 * on the range page; a reply written from the detail's comment button, and an answer to it from
 * the reply's own button (a blank one cannot be sent), show on the open detail, the answer naming
 * the person it answers; the user deletes their own reply, while another person's is refused and
 * stays.
 */
@RunWith(RobolectricTestRunner.class)
public class PostSendJobTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private NewSendPostActivity write(String text) throws InterruptedException {
        NewSendPostActivity screen = app.open(NewSendPostActivity.class,
                Bundler.newSendPostActivity(1, null, null, AllPostActivity.class).intent(app.component.context()));
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        shadowOf(screen).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();
        return screen;
    }

    /** Writes a reply on the send screen that a detail's button opens (blank, it cannot be sent). */
    public static void reply(SignedInApp app, android.app.Activity detail, View button, String text) throws InterruptedException {
        SignedInApp.scrollTo(button);
        SignedInApp.tap(button);
        NewSendPostActivity screen = app.next(detail, NewSendPostActivity.class);
        assertFalse(shadowOf(screen).getOptionsMenu().findItem(R.id.menu_finish).isEnabled());
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        shadowOf(screen).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();
    }

    private PostDetailActivity detail(String postId) throws InterruptedException {
        return app.open(PostDetailActivity.class, Bundler.postDetailActivity(postId).intent(app.component.context()));
    }

    @Test
    public void aPostItsRepliesAndAnswersShowOnItsDetail() throws Exception {
        NewSendPostActivity send = write("Hello team");
        assertEquals(SelectPostRangeActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        // what the range page posts when the company is picked and confirmed
        MDEventBus.getBus().post(new SelectRangeResultEvent(new ArrayList<String>(), new ArrayList<>(Collections.singletonList("c0000001"))));
        SignedInApp.idle();
        PostViewData posts = new PostViewData(app.component.postRepository());
        Post post = posts.getAllPost(-1, null, null, 0, -1, null, null).toBlocking().single().mPostList.get(0);
        assertEquals("Hello team", post.content);

        // Bob replies from the post's comment button; the reply shows on the open detail
        app.signIn("bob@example.test", "bob-pass-2");
        PostDetailActivity detail = detail(post.postId);
        reply(app, detail, detail.findViewById(R.id.iv_comment), "Welcome Ann");
        assertEquals(Collections.singletonList("Welcome Ann"), PostFeedJobTest.texts(detail.findViewById(R.id.rv_post_detail), R.id.tv_comment_content));

        // Ann answers from the reply's own reply button
        app.signIn("ann@example.test", "ann-pass-1");
        detail = detail(post.postId);
        RecyclerView rows = detail.findViewById(R.id.rv_post_detail);
        reply(app, detail, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_reply), "Thanks Bob");
        List<String> shown = PostFeedJobTest.texts(rows);
        assertTrue(shown.toString(), shown.contains("Welcome Ann") && shown.contains("Thanks Bob"));
        // the answer's row names the person it answers
        assertEquals(Collections.singletonList("Bob Wu"), PostFeedJobTest.texts(rows, R.id.tv_reply_user_name));

        // the detail lists Bob's reply (0) then Ann's answer (1)
        List<PostReplyVM> replies = posts.getPostReply(post.postId).toBlocking().single();
        detail.mPostDetailPresenter.deleteReply(0, post.postId, replies.get(0).getId());
        detail.mPostDetailPresenter.deleteReply(1, post.postId, replies.get(1).getId());
        SignedInApp.idle();
        shown = PostFeedJobTest.texts(rows);
        assertTrue(shown.contains("Welcome Ann"));
        assertFalse(shown.contains("Thanks Bob"));
    }
}
