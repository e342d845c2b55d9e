package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.adapter.ChatListAdapter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import localserver.SecondClient;
import localserver.SignedInApp;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What Bob writes to Ann, alone and in their group, shows on her home's chat list as two
 * chats with their unread counts and last messages, newest first (as the refresh sorts them too),
 * and their sum on the message tab; a chat she deletes stays away when home opens again until Bob
 * writes again, and one she keeps (cancelling the question) stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private static List<Session> shown(NewHomeActivity home) {
        return ((ChatListAdapter) ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter()).getDataList();
    }

    private NewHomeActivity home() throws InterruptedException {
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        SignedInApp.idle();
        return home;
    }

    /** The count on the message tab of the home's own tabs, below its pages (the message page has tabs of its own). */
    private static TextView badge(NewHomeActivity home) {
        ViewGroup page = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        return ((TabLayout) page.getChildAt(1)).getTabAt(0).getCustomView().findViewById(R.id.tv_badge);
    }

    private static void longPressAndAnswer(NewHomeActivity home, int position, int button) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        SignedInApp.idle();
        SignedInApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
        SignedInApp.idle();
    }

    @Test
    public void bobsMessagesShowAsChatsWithTheirUnreadCounts() throws Exception {
        GroupDetail group = app.component.groupRepository().createDiscussionGroup(Arrays.asList("a0000002")).toBlocking().single();
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            bob.emit("send group message", "{\"waitingid\":\"g1\",\"to\":\"" + group.groupId + "\",\"type\":1,\"msg\":{\"con\":\"team lunch\"}}");
            bob.emit("send message", "{\"waitingid\":\"w1\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"one\"}}");
            bob.emit("send message", "{\"waitingid\":\"w2\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"two\"}}");
        }
        NewHomeActivity home = home();
        List<Session> shown = shown(home);
        assertEquals(2, shown.size());
        assertEquals(2, SignedInApp.shown(home.findViewById(R.id.recycler_view)).size());
        assertEquals("a0000002", shown.get(0).id);
        assertEquals(2, shown.get(0).count);
        assertEquals("two", shown.get(0).msg.msg.con);
        assertEquals(group.groupId, shown.get(1).id);
        assertEquals(1, shown.get(1).count);
        // the refresh from the server hands the chats on in the list's order (a fault there is only logged)
        List<Session> refreshed = new ChatViewData(app.component.chatRepository(), app.component.groupRepository(),
                app.component.chatDataSource(), app.component.downloadInteractor()).refreshChatList(null).toBlocking().single();
        assertEquals("a0000002", refreshed.get(0).id);
        assertEquals(group.groupId, refreshed.get(1).id);
        assertEquals("3", badge(home).getText().toString());

        longPressAndAnswer(home, 0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, shown(home).size());
        longPressAndAnswer(home, 0, DialogInterface.BUTTON_POSITIVE);
        for (int i = 0; i < 50 && app.record("removed_sessions", "a0000001|a0000002") == null; i++) {
            SignedInApp.idle();
        }
        home = home();
        assertEquals(1, shown(home).size());

        // Bob writes twice while Ann's home is open
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            bob.emit("send message", "{\"waitingid\":\"w3\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"three\"}}");
            bob.emit("send message", "{\"waitingid\":\"w4\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"four\"}}");
        }
        for (int i = 0; i < 50 && shown(home).size() < 2; i++) {
            SignedInApp.idle();
        }
        SignedInApp.idle();
        shown = shown(home);
        assertEquals(2, shown.size());
        assertEquals("four", shown.get(0).msg.msg.con);
        assertEquals(2, shown.get(0).count);
        assertEquals("3", badge(home).getText().toString());
        assertEquals(2, shown(home()).get(0).count);
    }

    /** Bob takes back his first message after writing a second: the chat still shows the second as its last. */
    @Test
    public void anEarlierMessageTakenBackLeavesTheLastOneShown() throws Exception {
        NewHomeActivity home = home();
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            String first = bob.emit("send message", "{\"waitingid\":\"w1\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"one\"}}").getString("id");
            bob.emit("send message", "{\"waitingid\":\"w2\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"two\"}}");
            for (int i = 0; i < 50 && (shown(home).isEmpty() || !"two".equals(shown(home).get(0).msg.msg.con)); i++) {
                SignedInApp.idle();
            }
            bob.emit("withdraw user message", "{\"id\":\"" + first + "\"}");
            for (int i = 0; i < 3; i++) {
                SignedInApp.idle();
            }
        }
        TextView last = SignedInApp.shown(home.findViewById(R.id.recycler_view)).get(0).findViewById(R.id.tv_message);
        assertEquals("two", last.getText().toString());
    }
}
