/*
 * Drives ChatDataSourceDb against a real DBFlow database, saving messages one by one and reading
 * back the chat list, pages of a chat and send states. Each test starts from empty session and
 * message tables, because the database persists between tests. The current user is "me", set on a
 * GlobalEntity that the DbHelper receives, and every saved message is addressed to that user.
 * Results come as Observables that the tests block on with toBlocking().single(), so every save is
 * finished before the next read.
 */
package com.lorbedor.data.cache.db.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.db.LorbedorDB;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The chat list and the messages of a chat as kept on the device:
 * on Robolectric's SQLite through the DBFlow tables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatDataSourceDbTest {

    /**
     * Rebuilt in every setUp over a DbHelper bound to the signed-in user "me".
     */
    private ChatDataSourceDb mDataSource;

    @Before
    public void setUp() {
        FlowManager.init(RuntimeEnvironment.getApplication(), LorbedorDB.class);
        // The DbHelper takes the current user from this entity; contactId "me" is the recipient id
        // that message() puts on every message.
        GlobalEntity globalEntity = new GlobalEntity();
        CurUser me = new CurUser();
        me.contactId = "me";
        globalEntity.setUser(me);
        DbHelper dbHelper = new DbHelper(globalEntity);
        // the database outlives a test: start each from empty tables
        dbHelper.deleteUserStateless(Session.class);
        dbHelper.delete(SessionMsgEntity.class);
        // The second argument is passed as null; these tests only reach the data source's database
        // paths.
        mDataSource = new ChatDataSourceDb(dbHelper, null);
    }

    /**
     * The sender's id equals the session id, so each session id names both the chat and the other
     * person in it. Times are strings in the form "yyyy-MM-dd HH:mm:ss", and those tested here
     * order correctly when compared as text.
     */
    private static SessionMsgEntity message(String sessionId, String id, String time, int sendStatus) {
        SessionMsgEntity msg = new SessionMsgEntity();
        msg.sessionId = sessionId;
        msg.sessionType = 1;
        msg.id = id;
        msg.time = time;
        msg.sendStatus = sendStatus;
        msg.type = 1;
        SessionUser from = new SessionUser();
        from.id = sessionId;
        from.name = "Ann " + sessionId;
        msg.from = from;
        SessionUser to = new SessionUser();
        to.id = "me";
        msg.to = to;
        msg.msg = new MsgEntity(null, "hello " + id);
        return msg;
    }

    @Test
    public void anUnreadMessageOpensItsChatInTheListWithACount() {
        // Saved with the flag false and then expected to show an unread count of 1; the other
        // tests pass true.
        mDataSource.saveOrUpdate(message("ann", "m1", "2026-12-01 10:00:00", SessionMsgEntity.SendStatus.SUCCESS), false)
                .toBlocking().single();

        // A limit of -1 returns every chat.
        List<Session> sessions = mDataSource.getChatList(-1).toBlocking().single();
        assertEquals(1, sessions.size());
        assertEquals("ann", sessions.get(0).id);
        assertEquals(1, sessions.get(0).count);
        assertEquals("m1", sessions.get(0).msg.id);

        // After clearUnReadCount the stored session reads back with count 0.
        assertTrue(mDataSource.clearUnReadCount("ann"));
        assertEquals(0, mDataSource.getSessionFromLocal("ann").count);
    }

    @Test
    public void theListShowsPinnedChatsFirstThenTheLatest() {
        // By time alone the order would be new, old, pinned, since pinned has the oldest message
        // (in November). Pinning it moves it to the front, and the rest stay newest first.
        mDataSource.saveOrUpdate(message("old", "m1", "2026-12-01 08:00:00", 0), true).toBlocking().single();
        mDataSource.saveOrUpdate(message("new", "m2", "2026-12-01 09:00:00", 0), true).toBlocking().single();
        mDataSource.saveOrUpdate(message("pinned", "m3", "2026-11-01 09:00:00", 0), true).toBlocking().single();
        mDataSource.updateTopInfo("pinned", true);

        List<Session> sessions = mDataSource.getChatList(-1).toBlocking().single();
        assertEquals("pinned", sessions.get(0).id);
        assertEquals("new", sessions.get(1).id);
        assertEquals("old", sessions.get(2).id);
        // A positive limit caps the list: three chats exist and two come back.
        assertEquals(2, mDataSource.getChatList(2).toBlocking().single().size());
    }

    @Test
    public void aChatIsReadPageByPageOldestFirst() {
        for (int i = 1; i <= 5; i++) {
            // The minute digit is i itself, so the five messages are one minute apart from 10:01
            // to 10:05; this text-built time only works while i stays a single digit.
            mDataSource.saveOrUpdate(message("ann", "m" + i, "2026-12-01 10:0" + i + ":00", 0), true).toBlocking().single();
        }

        // Offset 0 with size 2 returns the two newest messages, but in ascending order: m4, then
        // m5.
        List<SessionMsgEntity> latest = mDataSource.getUserOrGroupMessage("ann", 0, 2).toBlocking().single();
        assertEquals("m4", latest.get(0).id);
        assertEquals("m5", latest.get(1).id);

        // Paging by time returns the messages strictly before the given time (m4's), in ascending
        // order: m2 and m3 but not m4.
        List<SessionMsgEntity> before = mDataSource.getUserOrGroupMessage("ann", "2026-12-01 10:04:00", 2).toBlocking().single();
        assertEquals("m2", before.get(0).id);
        assertEquals("m3", before.get(1).id);
    }

    @Test
    public void messagesLeftSendingBecomeFailed() {
        mDataSource.saveOrUpdate(message("ann", "m1", "2026-12-01 10:00:00", SessionMsgEntity.SendStatus.SENDING), true).toBlocking().single();
        mDataSource.saveOrUpdate(message("ann", "m2", "2026-12-01 10:01:00", SessionMsgEntity.SendStatus.SUCCESS), true).toBlocking().single();

        // Only messages still in the SENDING state are changed, and the returned list holds just
        // those; m2 was already SUCCESS and is left out.
        List<SessionMsgEntity> failed = mDataSource.updateSendingMessageFailed().toBlocking().single();

        assertEquals(1, failed.size());
        assertEquals("m1", failed.get(0).id);
        assertEquals(SessionMsgEntity.SendStatus.FAIL, mDataSource.getUserOrGroupMessage("ann", "m1").sendStatus);
        // With m1 now FAIL and m2 SUCCESS, exactly one message is counted as unsuccessful.
        assertEquals(1, mDataSource.getUserOrGroupUnSuccessMessage("ann", null, null).toBlocking().single().size());
    }

    @Test
    public void deletingAChatDeletesItsMessages() {
        mDataSource.saveOrUpdate(message("ann", "m1", "2026-12-01 10:00:00", 0), true).toBlocking().single();

        // Deleting a session also removes its messages, so both the session lookup and the message
        // list come back empty.
        assertTrue(mDataSource.deleteSession("ann"));

        assertNull(mDataSource.getSessionFromLocal("ann"));
        assertTrue(mDataSource.getUserOrGroupMessage("ann").toBlocking().single().isEmpty());
    }
}
