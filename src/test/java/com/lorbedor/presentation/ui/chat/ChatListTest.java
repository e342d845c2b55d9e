package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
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

/**
 * J11: what Bob writes to Ann, alone and in their group, shows on her home's chat list as two
 * chats with their unread counts and last messages, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void bobsMessagesShowAsChatsWithTheirUnreadCounts() throws Exception {
        GroupDetail group = app.component.groupRepository().createDiscussionGroup(Arrays.asList("a0000002")).toBlocking().single();
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            bob.emit("send group message", "{\"waitingid\":\"g1\",\"to\":\"" + group.groupId + "\",\"type\":1,\"msg\":{\"con\":\"team lunch\"}}");
            bob.emit("send message", "{\"waitingid\":\"w1\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"one\"}}");
            bob.emit("send message", "{\"waitingid\":\"w2\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"two\"}}");
        }
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        SignedInApp.idle();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        List<Session> shown = ((ChatListAdapter) list.getAdapter()).getDataList();
        assertEquals(2, shown.size());
        assertEquals("a0000002", shown.get(0).id);
        assertEquals(2, shown.get(0).count);
        assertEquals("two", shown.get(0).msg.msg.con);
        assertEquals(group.groupId, shown.get(1).id);
        assertEquals(1, shown.get(1).count);
    }
}
