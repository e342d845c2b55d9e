/*
 * Builds a SocketManagerImpl over a ChatDataSourceDb on a DBFlow database, with the current user's
 * contact id set to "me", and feeds it raw message JSON through onMessageReceived. Each test reads
 * back the session and message rows the data source stored. applyAnswer is called statically on a
 * bare entity, with no database involved. setUp empties the Session and SessionMsgEntity tables
 * before each test, so counts start from zero.
 */
package com.lorbedor.presentation.util.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.db.LorbedorDB;
import com.lorbedor.data.cache.db.chat.ChatDataSourceDb;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What the chat socket does with what the server sends: a received message is stored as the
 * last of its chat, with the unread count raised unless the user sent it or reads that chat; the
 * answer to a sent message settles its status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketManagerImplTest {

    private ChatDataSourceDb mChatDataSource;
    private SocketManagerImpl mSocketManager;

    @Before
    public void setUp() {
        // FlowManager must be initialised with the database class before DbHelper touches any
        // table.
        FlowManager.init(RuntimeEnvironment.getApplication(), LorbedorDB.class);
        GlobalEntity globalEntity = new GlobalEntity();
        CurUser me = new CurUser();
        // Messages whose from equals this id count as the user's own, as the second test shows.
        me.contactId = "me";
        globalEntity.setUser(me);
        DbHelper dbHelper = new DbHelper(globalEntity);
        // Clearing both tables before each test keeps counts and last messages from carrying over
        // between tests.
        dbHelper.deleteUserStateless(Session.class);
        dbHelper.delete(SessionMsgEntity.class);
        mChatDataSource = new ChatDataSourceDb(dbHelper, null);
        // Only the context, chat data source and global entity are supplied; the other eight
        // collaborators are null.
        mSocketManager = new SocketManagerImpl(RuntimeEnvironment.getApplication(), mChatDataSource, globalEntity,
                null, null, null, null, null, null, null, null);
    }

    /**
     * Builds a one-to-one text message with a fixed sender name, logo and time by plain
     * concatenation; only id, sender and receiver vary, so none of them may contain a quote.
     */
    private static String message(String id, String from, String to) {
        return "{\"id\":\"" + id + "\",\"from\":\"" + from + "\",\"uname\":\"Ann\",\"logo\":\"a.png\",\"to\":\"" + to + "\","
                + "\"time\":\"2026-12-01 10:00:00.000\",\"type\":1,\"msg\":{\"con\":\"hello\"}}";
    }

    @Test
    public void aReceivedMessageOpensItsChatWithTheUnreadCountRaised() {
        // These one-to-one messages pass false as the second argument; the group message below
        // passes true.
        mSocketManager.onMessageReceived(message("m1", "ann", "me"), false);
        mSocketManager.onMessageReceived(message("m2", "ann", "me"), false);

        Session session = mChatDataSource.getSessionFromLocal("ann");
        // Both messages come from the same sender, so they land in one session keyed by the
        // sender: the count is 2 and the last message is m2.
        assertEquals(2, session.count);
        assertEquals("Ann", session.name);
        assertEquals("m2", session.msg.id);
        SessionMsgEntity stored = mChatDataSource.getUserOrGroupMessage("ann", "m1");
        assertEquals("hello", stored.msg.con);
        // A message received from the server is stored as already sent.
        assertEquals(SessionMsgEntity.SendStatus.SUCCESS, stored.sendStatus);
    }

    @Test
    public void onlyMessagesTheUserHasNotSeenAreCountedAsUnread() {
        // sent by the user from another device: the chat is the receiver's, nothing unread
        mSocketManager.onMessageReceived(message("m1", "me", "bob"), false);
        // The sender is the user, so the session is keyed by the receiver, bob, and its count
        // stays 0.
        assertEquals(0, mChatDataSource.getSessionFromLocal("bob").count);

        // the chat on screen
        mSocketManager.setCurrentSession("cat");
        mSocketManager.onMessageReceived(message("m2", "cat", "me"), false);
        assertEquals(0, mChatDataSource.getSessionFromLocal("cat").count);

        // a group message belongs to the group's chat
        mSocketManager.onMessageReceived("{\"id\":\"g1\",\"from\":\"ann\",\"uname\":\"Ann\",\"to\":\"team\","
                + "\"groupname\":\"Team\",\"isPush\":true,\"time\":\"2026-12-01 10:00:00.000\",\"type\":1,"
                + "\"msg\":{\"con\":\"hi all\"}}", true);
        Session group = mChatDataSource.getSessionFromLocal("team");
        // The session is keyed by the group's "to" id and has type 2.
        assertEquals(2, group.type);
        assertEquals(1, group.count);
        // The message keeps its real sender as from, even though it is filed under the group's
        // session.
        assertEquals("ann", mChatDataSource.getUserOrGroupMessage("team", "g1").from.id);
    }

    @Test
    public void theServersAnswerSettlesASentMessage() {
        SessionMsgEntity sent = new SessionMsgEntity();
        sent.sendStatus = SessionMsgEntity.SendStatus.SENDING;
        JsonObject accepted = new JsonObject();
        accepted.addProperty("id", "m9");
        accepted.addProperty("time", "2026-12-01 10:00:01.000");
        // applyAnswer is static and takes only the entity and the server's JSON answer, so no
        // socket or database is needed.
        SocketManagerImpl.applyAnswer(sent, accepted);
        assertEquals(SessionMsgEntity.SendStatus.SUCCESS, sent.sendStatus);
        assertEquals("m9", sent.id);
        // On success the local autoId is copied into waitingId, and the server's id replaces id.
        assertEquals(sent.autoId, sent.waitingId);
        assertNull(sent.errorMsg);

        SessionMsgEntity refused = new SessionMsgEntity();
        JsonObject error = new JsonObject();
        error.addProperty("error", SocketErrorMsg.NOT_IN_GROUP);
        // An answer that carries "error" marks the message failed and keeps the error code on it.
        SocketManagerImpl.applyAnswer(refused, error);
        assertEquals(SessionMsgEntity.SendStatus.FAIL, refused.sendStatus);
        assertEquals(SocketErrorMsg.NOT_IN_GROUP, refused.errorMsg);
    }
}
