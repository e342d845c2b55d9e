package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.message.InboxTest;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityTest;
import com.lorbedor.presentation.ui.task.ProjectCreateTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Through the server stand-in: a post written from the feed's "+" goes to the group or the
 * whole company picked on the range page and shows in the feed with it and the name of the one it
 * mentions; a reply written from the detail's comment button, and an answer to it from the reply's
 * own button (a blank one cannot be sent), show on the open detail, the answer naming the person it
 * answers; the user deletes their own reply, while another person's is refused and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class PostSendTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** The row of the list shown on the screen whose view of this id reads the text. */
    private static View row(RecyclerView list, int id, String text) {
        for (View row : SignedInApp.shown(list)) {
            TextView shown = row.findViewById(id);
            if (shown != null && shown.isShown() && text.equals(shown.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + PostFeedTest.texts(list));
    }

    /**
     * Names someone on the send screen as a user does: "@", the sheet's choice (the address book,
     * then the company's page; or a group), the one picked, Confirm.
     */
    private void mention(NewSendPostActivity screen, int choice, String name) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.et_content)).append("@");
        SignedInApp.idle();
        SignedInApp.touch(ProjectCreateTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(choice)));
        SignedInApp.idle();
        AddressBookSelectActivity picker = app.next(screen, AddressBookSelectActivity.class);
        if (choice == R.string.at_from_address_book) {
            SignedInApp.touch(ScheduleMemberActivityTest.row(picker.findViewById(R.id.rv_address_book), "Example Works"));
            SignedInApp.idle();
        }
        SignedInApp.touch(ScheduleMemberActivityTest.row(picker.findViewById(R.id.fl_fragment), name));
        SignedInApp.touch(picker.findViewById(R.id.btn_confirm));
        SignedInApp.idle();
    }

    /**
     * Sends a post from the feed as a user does: "+", New post, the one to mention (when one is
     * given, by the sheet's choice), the text, send; on the range page the section opened and the
     * entry picked, then Confirm.
     */
    private void send(AllPostActivity feed, int choice, String mention, String text, String section, String entry) throws InterruptedException {
        NewSendPostActivity screen = newPost(feed);
        EditText content = screen.findViewById(R.id.et_content);
        if (mention != null) {
            mention(screen, choice, mention);
        }
        content.append(text);
        shadowOf(screen).clickMenuItem(R.id.menu_finish);
        SelectPostRangeActivity range = app.next(screen, SelectPostRangeActivity.class);
        RecyclerView ranges = range.findViewById(R.id.rv_send_range);
        SignedInApp.tap(row(ranges, R.id.tv_set_range_name, section));
        SignedInApp.idle();
        SignedInApp.tap(row(ranges, R.id.tv_name, entry));
        SignedInApp.idle();
        MenuItem confirm = shadowOf(range).getOptionsMenu().findItem(R.id.action_confirm);
        assertTrue(confirm.isVisible());
        shadowOf(range).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        app.closeFinished();
    }

    /** The send screen as the feed's "+", then New post, opens it. */
    private NewSendPostActivity newPost(AllPostActivity feed) throws InterruptedException {
        SignedInApp.tap(feed.findViewById(R.id.fab_expand_menu_button));
        SignedInApp.idle();
        ViewGroup buttons = feed.findViewById(R.id.fab_menu);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (button instanceof FloatingActionButton && feed.getString(R.string.create_trend).equals(((FloatingActionButton) button).getTitle())) {
                SignedInApp.tap(button);
            }
        }
        return app.next(feed, NewSendPostActivity.class);
    }

    /** The send screen's tag and place buttons open their pages, each with its title bar at the top. */
    @Test
    public void theTagAndPlacePagesHaveTheirTitleBarsOnTop() throws Exception {
        PostViewData posts = new PostViewData(app.component.postRepository());
        posts.sendPost("#Launch# on Friday", 0, null, "c0000001", null, null, null, null, null).toBlocking().single();
        posts.sendPost("#Launch# #Lunch# after it", 0, null, "c0000001", null, null, null, null, null).toBlocking().single();
        AllPostActivity feed = app.open(AllPostActivity.class, new Intent());
        SignedInApp.tap(feed.findViewById(R.id.tv_talk_later));
        SignedInApp.idle();
        NewSendPostActivity screen = newPost(feed);
        SignedInApp.touch(screen.findViewById(R.id.iv_tag));
        SelectPostTagActivity tags = app.next(screen, SelectPostTagActivity.class);
        assertTrue(SignedInApp.onTop(tags.findViewById(R.id.toolbar)));
        // the tags of the posts she reads, most used first, narrowed by what she types; one goes into her post
        assertEquals(Arrays.asList("#Launch#", "#Lunch#"), tagRows(tags));
        ((EditText) tags.findViewById(R.id.et_search)).setText("lun");
        SignedInApp.idle();
        assertEquals(Arrays.asList("#Lunch#"), tagRows(tags));
        SignedInApp.touch(SignedInApp.shown(tags.findViewById(R.id.rv_tag)).get(0));
        SignedInApp.idle();
        assertTrue(tags.isFinishing());
        assertEquals("#Lunch#", ((EditText) screen.findViewById(R.id.et_content)).getText().toString());
        SignedInApp.touch(screen.findViewById(R.id.iv_location));
        SelectPostAddressActivity place = app.next(screen, SelectPostAddressActivity.class);
        assertTrue(SignedInApp.onTop(place.findViewById(R.id.toolbar_base)));
    }

    private static List<String> tagRows(SelectPostTagActivity tags) {
        List<String> rows = new ArrayList<>();
        for (View row : SignedInApp.shown(tags.findViewById(R.id.rv_tag))) {
            rows.add(((TextView) row.findViewById(R.id.tv_tag_name)).getText().toString());
        }
        return rows;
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
        Group crew = new Group();
        crew.groupName = "Launch crew";
        crew.companyId = "c0000001";
        app.component.groupRepository().createGroup(crew).toBlocking().single();
        AllPostActivity feed = app.open(AllPostActivity.class, new Intent());
        SignedInApp.tap(feed.findViewById(R.id.tv_talk_later));
        SignedInApp.idle();
        // one post to a group of the company, then one to the whole company: each is then in the feed
        send(feed, 0, null, "Crew only", "Example Works", "Launch crew");
        // the post names the one it mentions
        send(feed, R.string.at_from_address_book, "Ann Lee", "Hello team", "Example Works", feed.getString(R.string.all_colleague));
        List<String> shown = PostFeedTest.texts(feed.findViewById(R.id.rv_post_list));
        int company = shown.indexOf(" Example Works-所有同事");
        int group = shown.indexOf("Crew only");
        assertTrue(shown.toString(), shown.indexOf("@Ann Lee Hello team") >= 0 && shown.indexOf("@Ann Lee Hello team") < company
                && company < group && group < shown.indexOf(" Launch crew"));
        PostViewData posts = new PostViewData(app.component.postRepository());
        Post post = posts.getAllPost(-1, null, null, 0, -1, null, null).toBlocking().single().mPostList.get(0);
        assertEquals("[aid]a0000001|Ann Lee[/aid] Hello team", post.content);

        // Bob replies from the post's comment button; the reply shows on the open detail
        app.signIn("bob@example.test", "bob-pass-2");
        PostDetailActivity detail = detail(post.postId);
        reply(app, detail, detail.findViewById(R.id.iv_comment), "Welcome Ann");
        assertEquals(Collections.singletonList("Welcome Ann"), PostFeedTest.texts(detail.findViewById(R.id.rv_post_detail), R.id.tv_comment_content));

        // Ann answers from the reply's own reply button
        app.signIn("ann@example.test", "ann-pass-1");
        detail = detail(post.postId);
        RecyclerView rows = detail.findViewById(R.id.rv_post_detail);
        reply(app, detail, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_reply), "Thanks Bob");
        shown = PostFeedTest.texts(rows);
        assertTrue(shown.toString(), shown.contains("Welcome Ann") && shown.contains("Thanks Bob"));
        // the answer's row names the person it answers
        assertEquals(Collections.singletonList("Bob Wu"), PostFeedTest.texts(rows, R.id.tv_reply_user_name));

        // the detail lists Bob's reply (0) then Ann's answer (1)
        List<PostReplyVM> replies = posts.getPostReply(post.postId).toBlocking().single();
        detail.mPostDetailPresenter.deleteReply(0, post.postId, replies.get(0).getId());
        detail.mPostDetailPresenter.deleteReply(1, post.postId, replies.get(1).getId());
        SignedInApp.idle();
        shown = PostFeedTest.texts(rows);
        assertTrue(shown.contains("Welcome Ann"));
        assertFalse(shown.contains("Thanks Bob"));
    }

    /** The words of the rows an inbox filter lists. */
    private static List<String> listed(MessagePostActivity inbox, int choice) throws InterruptedException {
        InboxTest.filter(inbox, choice);
        return PostFeedTest.texts(inbox.findViewById(R.id.recycler_view), R.id.tv_content);
    }

    @Test
    public void theNamedFindThePostsAndRepliesInTheirPostInbox() throws Exception {
        Group crew = new Group();
        crew.groupName = "Launch crew";
        crew.companyId = "c0000001";
        String crewId = app.component.groupRepository().createGroup(crew).toBlocking().single().groupId;
        app.signIn("bob@example.test", "bob-pass-2");
        app.component.groupRepository().applyJoinGroup(crewId).toBlocking().single();
        app.signIn("ann@example.test", "ann-pass-1");
        AllPostActivity feed = app.open(AllPostActivity.class, new Intent());
        SignedInApp.tap(feed.findViewById(R.id.tv_talk_later));
        SignedInApp.idle();
        // Ann names Bob in a post, and the crew in a post to it; then Bob in a reply on her first post
        send(feed, R.string.at_from_address_book, "Bob Wu", "Hello team", "Example Works", feed.getString(R.string.all_colleague));
        send(feed, R.string.at_group, "Launch crew", "Crew only", "Example Works", "Launch crew");
        List<Post> posts = new PostViewData(app.component.postRepository()).getAllPost(-1, null, null, 0, -1, null, null).toBlocking().single().mPostList;
        PostDetailActivity detail = detail(posts.get(1).postId);
        SignedInApp.tap(detail.findViewById(R.id.iv_comment));
        NewSendPostActivity screen = app.next(detail, NewSendPostActivity.class);
        mention(screen, R.string.at_from_address_book, "Bob Wu");
        ((EditText) screen.findViewById(R.id.et_content)).append("the hall is booked");
        shadowOf(screen).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();

        // Bob finds the post and the reply under "Mentioned me", the crew's post under "Mentioned my groups"
        app.signIn("bob@example.test", "bob-pass-2");
        MessagePostActivity inbox = app.open(MessagePostActivity.class, Bundler.messagePostActivity().intent(app.component.context()));
        assertEquals(java.util.Arrays.asList("@Bob Wu the hall is booked", "@Bob Wu Hello team"), listed(inbox, R.id.rb_mention_me));
        assertEquals("Ann Lee", PostFeedTest.texts(inbox.findViewById(R.id.recycler_view), R.id.tv_title).get(0));
        assertEquals(Collections.singletonList("@Launch crew Crew only"), listed(inbox, R.id.rb_mention_my_group));
        // the crew's message opens its post
        SignedInApp.tap(SignedInApp.shown((RecyclerView) inbox.findViewById(R.id.recycler_view)).get(0));
        assertEquals(posts.get(0).postId, PostDetailActivityBundler.parse(app.next(inbox, PostDetailActivity.class).getIntent()).mPostId());
    }
}
