/*
 * Drives FileDispatchShareActivity along three routes, each started by the open helper with a
 * preview file and an optional knowledge node, and checks the result both on the server (read back
 * through IKnowledgeService or a plain URL) and in the sticky EventFileDispatch that the share
 * screen leaves on MDEventBus. That sticky event is state shared between steps: each route reads
 * the event the latest tap left, so the last route clears it first, and tearDown clears it after
 * the test. The chatFile helper builds the previews that stand for chat attachments.
 */
package com.lorbedor.presentation.ui.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.ContactPickerTest;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewTest;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityTest;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Through the server stand-in: a knowledge file not yet shared is opened to all (the server
 * keeps it) and handed to a new post and to a chat; a chat's file is copied by the server to an
 * address of its own and handed to a task; a chat file the server does not have is handed nowhere.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDispatchTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @After
    public void tearDown() {
        // MDEventBus is reached through a static getter, so without this removal a dispatch event
        // left here could still be read by a later test.
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Test
    public void filesReachAPostAChatAndATask() throws Exception {
        // The upload helper returns the server's node for the new file, which serves both as the
        // preview source and as the screen's node.
        Node node = FilePreviewTest.upload(app, "plan.txt", "the plan");
        FileDispatchShareActivity share = open(app, PreviewFile.from(node), node);
        SignedInApp.tap(share.findViewById(R.id.dbt_file_share_send_post));
        // Idling, waiting half a second and idling again gives work started by the tap time to
        // finish and post its results back to the main looper before anything is checked.
        SignedInApp.idle();
        Thread.sleep(500);
        SignedInApp.idle();
        // The node is fetched again from the server, so the visibility checked is the one the
        // server stored rather than the local copy.
        IKnowledgeService kc = app.component.retrofit().create(IKnowledgeService.class);
        assertEquals(Node.NodeShareType.PUBLIC, kc.getNodeDetail(app.component.globalEntity().getToken(), node.node_id)
                .toBlocking().single().visible_type);
        assertEquals(NewSendPostActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        // The sticky event carries the same node on to the post screen, which is how the post gets
        // its file.
        assertEquals(node.node_id, MDEventBus.getBus().getStickyEvent(EventFileDispatch.class).mDispatchEntity.mNode.node_id);

        // This second open passes the node as the server now returns it, already public, not the
        // one returned by the upload.
        share = open(app, PreviewFile.from(node), kc.getNodeDetail(app.component.globalEntity().getToken(), node.node_id).toBlocking().single());
        SignedInApp.tap(share.findViewById(R.id.dbt_file_share_send_msg));
        SignedInApp.idle();
        ChatSelectActivity chats = app.next(share, ChatSelectActivity.class);
        // The chat is picked among colleagues: the company's "All colleagues" page lays out a row for each.
        SignedInApp.tap(chats.findViewById(R.id.tv_create_chat));
        AddressBookSelectActivity picker = app.next(chats, AddressBookSelectActivity.class);
        SignedInApp.tap(((RecyclerView) picker.findViewById(R.id.rv_address_book)).findViewHolderForAdapterPosition(1).itemView);
        SignedInApp.idle();
        assertEquals("[Ann Lee, Bob Wu]", ContactPickerTest.shownNames(picker));
        // Bob picked and confirmed: the send-to dialog, on a panel of its own, its message box as wide as it
        SignedInApp.tap(ScheduleMemberActivityTest.row(picker.getWindow().getDecorView(), "Bob Wu"));
        SignedInApp.tap(picker.findViewById(R.id.btn_confirm));
        SignedInApp.idle();
        FileDispatchDialog dialog = (FileDispatchDialog) ShadowDialog.getLatestDialog();
        // The first child of the dialog's content view is its panel, and an opaque background
        // means nothing behind the dialog shows through it.
        View panel = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue("no panel under the words", panel.getBackground() != null && panel.getBackground().getOpacity() == PixelFormat.OPAQUE);
        View message = dialog.getEtFileDispatchDialogMessage();
        int wide = dialog.getWindow().getDecorView().getWidth();
        // With a decor 1000 pixels wide, for example, the message box must be wider than 800.
        assertTrue(message.getWidth() + " of " + wide, message.getWidth() > wide * 0.8);

        // The chat file points at the file_path of a fresh upload, so the server holds the bytes
        // it is asked to copy.
        PreviewFile fromChat = chatFile("notes.txt", FilePreviewTest.upload(app, "notes.txt", "chat notes").file_path);
        share = open(app, fromChat, null);
        SignedInApp.tap(share.findViewById(R.id.dbt_file_share_add_task));
        SignedInApp.idle();
        assertEquals(ShareTaskListActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        String copied = MDEventBus.getBus().getStickyEvent(EventFileDispatch.class).mDispatchEntity.mPreviewModel.getOrigin();
        // The dispatched origin must be a new address under /file/a0000001/ on this server, not
        // the chat file's own path.
        assertTrue(copied, copied.startsWith(app.server.getHost() + "/file/a0000001/"));
        // Opening the copied address and reading it back proves the copy holds the uploaded text,
        // not just that the address exists.
        try (InputStream in = new URL(copied).openStream()) {
            assertEquals("chat notes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // Clearing the event left by the task route means a null event below can only come from
        // this last attempt.
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
        // This address sits under a folder the server never received, so the copy step has nothing
        // to copy.
        share = open(app, chatFile("lost.txt", app.server.getHost() + "/file/nobody/lost.txt"), null);
        SignedInApp.tap(share.findViewById(R.id.dbt_file_share_add_task));
        SignedInApp.idle();
        assertNull(shadowOf(share).getNextStartedActivity());
        assertNull(MDEventBus.getBus().getStickyEvent(EventFileDispatch.class));
    }

    /**
     * Sets the name and the address on both the preview and its MsgFileEntity; with no node
     * attached, the screen treats the file as a chat attachment.
     */
    private static PreviewFile chatFile(String name, String url) {
        PreviewFile file = new PreviewFile();
        file.setName(name);
        file.setOrigin(url);
        MsgFileEntity entity = new MsgFileEntity();
        entity.name = name;
        entity.url = url;
        file.setMsgFileEntity(entity);
        return file;
    }

    /**
     * mIsDownloaded is false on every launch, and the node may be null; app.open starts the
     * activity and returns it for taps.
     */
    public static FileDispatchShareActivity open(SignedInApp app, PreviewFile file, Node node) throws InterruptedException {
        return app.open(FileDispatchShareActivity.class, Bundler.fileDispatchShareActivity(FileDispatchTest.class, file)
                .mNode(node).mIsDownloaded(false).intent(RuntimeEnvironment.getApplication()));
    }
}
