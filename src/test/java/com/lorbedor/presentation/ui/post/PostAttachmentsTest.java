/*
 * Sends posts with attachments end to end and checks what the detail screen, the feed and the
 * server give back. The first test shares an uploaded node into a new post and feeds a picture
 * file and a video file to the send screen as FileSelectResultEvent. It then sends, answers the
 * range page and reads the post back through PostViewData to check detail, feed and the picture
 * URL's bytes. The second test starts two posts from the feed's photo button and checks that the
 * first one's file is absent from the second. Any sticky EventFileDispatch is removed after each
 * test.
 */
package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchTest;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.preview.FilePreviewTest;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.reactnative.TaskAttachmentsTest;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Through the server stand-in: a knowledge file shared to a post from the file
 * dispatch page and a picture and a video picked on the send screen go out with the post; its
 * detail lists them, as does the feed (the video as a tile with its length), and the picture
 * serves the bytes that were picked. A file picked from the feed for one post is not listed on
 * the next post started there.
 */
@RunWith(RobolectricTestRunner.class)
public class PostAttachmentsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @After
    public void tearDown() {
        // Sticky events stay on the bus after a test; removing this one keeps a later test from
        // being handed a stale dispatch.
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    /**
     * Native graphics gives the views real measurement and layout, which the text collection below
     * relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostKeepsItsFiles() throws Exception {
        Node node = FilePreviewTest.upload(app, "plan.txt", "the plan");
        // Opens the dispatch page for the uploaded node, with the node also as its preview file.
        FileDispatchShareActivity share = FileDispatchTest.open(app, PreviewFile.from(node), node);
        SignedInApp.tap(share.findViewById(R.id.dbt_file_share_send_post));
        // The start from the send-post button is awaited for up to 20 idle rounds; peek leaves the
        // intent in place for the next line to take.
        for (int i = 0; i < 20 && shadowOf(share).peekNextStartedActivity() == null; i++) {
            SignedInApp.idle();
        }
        NewSendPostActivity send = app.open(NewSendPostActivity.class, shadowOf(share).getNextStartedActivity());

        // The file button opens the picker; the picture picked there comes back to the send screen.
        SignedInApp.tap(send.findViewById(R.id.iv_doc));
        SignedInApp.idle();
        // The file button shows the picker as a fragment tagged SelectFileV4Fragment on the send
        // screen.
        assertNotNull(send.getSupportFragmentManager().findFragmentByTag("SelectFileV4Fragment"));
        TaskAttachmentsTest.sheetReadable(send);
        // The files hold plain text; only their names set them apart as picture and video, and the
        // picture's bytes are compared with the server's copy at the end.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.png");
        Files.write(picture.toPath(), "site photo".getBytes(StandardCharsets.UTF_8));
        // Addressed to NewSendPostActivity with a null key, so the send screen takes the picked
        // file.
        MDEventBus.getBus().post(new FileSelectResultEvent(picture.getPath(), NewSendPostActivity.class, null));
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.mp4");
        Files.write(video.toPath(), "site walk".getBytes(StandardCharsets.UTF_8));
        MDEventBus.getBus().post(new FileSelectResultEvent(video.getPath(), NewSendPostActivity.class, null));
        ((EditText) send.findViewById(R.id.et_content)).setText("Plans and photo");
        // Sending waits for the picture's upload; then the range page opens.
        for (int i = 0; i < 20 && shadowOf(send).peekNextStartedActivity() == null; i++) {
            // Idles and taps finish again each round, up to 20 times, until a start is recorded;
            // an early tap may not yet lead on while the upload runs.
            SignedInApp.idle();
            shadowOf(send).clickMenuItem(R.id.menu_finish);
        }
        SignedInApp.idle();
        // Answers the range page with an empty first list and a second list holding one id.
        MDEventBus.getBus().post(new SelectRangeResultEvent(new ArrayList<String>(), new ArrayList<>(Collections.singletonList("c0000001"))));
        SignedInApp.idle();

        // This test sends only one post, so the first post in the list is that post.
        Post post = new PostViewData(app.component.postRepository()).getAllPost(-1, null, null, 0, -1, null, null)
                .toBlocking().single().mPostList.get(0);
        PostDetailActivity detail = app.open(PostDetailActivity.class, Bundler.postDetailActivity(post.postId).intent(app.component.context()));
        // Collects every visible text under the detail list with PostFeedTest's helper.
        List<String> shown = PostFeedTest.texts(detail.findViewById(R.id.rv_post_detail));
        assertTrue(shown.toString(), shown.contains("plan.txt"));
        AllPostActivity feed = app.open(AllPostActivity.class, new Intent());
        SignedInApp.tap(feed.findViewById(R.id.tv_talk_later));
        SignedInApp.idle();
        shown = PostFeedTest.texts(feed.findViewById(R.id.rv_post_list));
        assertTrue(shown.toString(), shown.contains("plan.txt"));
        // Exactly one tile in the feed shows a duration, the video's, and it reads 00:00.
        assertEquals("[00:00]", PostFeedTest.texts(feed.findViewById(R.id.rv_post_list), R.id.tv_duration).toString());
        // pics holds one entry, and its bytes below are the picture's, so neither the video nor
        // the shared file is counted there.
        assertEquals(1, post.postDetails.pics.size());
        PostAttachment pic = post.postDetails.pics.get(0);
        // Downloads the picture's original URL and expects exactly the bytes written to site.png.
        try (InputStream in = new URL(pic.originalPic).openStream()) {
            assertEquals("site photo", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFilePickedForOnePostIsNotAddedToTheNext() throws Exception {
        // Sends one post directly through the view data, without the screens, before the feed is
        // opened.
        new PostViewData(app.component.postRepository()).sendPost("Hello team", 0, null, "c0000001", null, null, null, null, null)
                .toBlocking().single();
        AllPostActivity feed = app.open(AllPostActivity.class, new Intent());
        SignedInApp.tap(feed.findViewById(R.id.tv_talk_later));
        SignedInApp.idle();
        // The feed's photo button opens the picker; a file picked there starts a post with it.
        SignedInApp.tap(feed.findViewById(R.id.iv_add_photo_post));
        SignedInApp.idle();
        File plan = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.txt");
        Files.write(plan.toPath(), "the plan".getBytes(StandardCharsets.UTF_8));
        // Addressed to PostListFragment, which opens a send screen carrying the picked file.
        MDEventBus.getBus().post(new FileSelectResultEvent(plan.getPath(), PostListFragment.class, null));
        SignedInApp.idle();
        // Takes the send screen the feed started, whose document list must show the file.
        NewSendPostActivity first = app.next(feed, NewSendPostActivity.class);
        assertTrue(PostFeedTest.texts(first.findViewById(R.id.rv_document)).contains("plan.txt"));

        // A later post started with a picture alone lists no file.
        SignedInApp.tap(feed.findViewById(R.id.iv_add_photo_post));
        SignedInApp.idle();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.png");
        Files.write(picture.toPath(), "site photo".getBytes(StandardCharsets.UTF_8));
        // The second pick is a picture event, not a file event, so any file listed on the next
        // screen could only be left over from the first.
        MDEventBus.getBus().post(new ImageSelectResultEvent(Collections.singletonList(new ImageFile(picture)), PostListFragment.class, null));
        SignedInApp.idle();
        NewSendPostActivity next = app.next(feed, NewSendPostActivity.class);
        // An empty list means the document view shows no text at all.
        assertEquals("[]", PostFeedTest.texts(next.findViewById(R.id.rv_document)).toString());
    }
}
