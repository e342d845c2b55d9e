/*
 * Starts a LocalServer, points the app's API, host and socket addresses at it, signs two accounts
 * in, and drives a SocketManagerImpl through connect, disconnect and a second connect. Between the
 * two connections a separate socket.io client sends a message as the other account, so only the
 * second connection's synchronization can deliver it. The three subscriber methods put each
 * synchronization event into mEvents. roundAfterConnecting waits on that list until an
 * UpdateSynchronizeEndEvent closes the round.
 */
package com.lorbedor.presentation.util.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.RSA;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeTimeEvent;
import com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent;
import com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import localserver.LocalServer;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A message that comes while the chat socket is away reaches the open chat when the
 * socket connects again. Against the server stand-in, the reconnected socket fetches the chats with
 * unread messages, keeps the missed message, and tells the open chat what ChatActivity reloads
 * from: synchronizing (0), up to which time, done (1, with the message), and the round's end.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerImplReconnectTest {

    /**
     * Created and started in setUp and stopped in tearDown; its host is read back after start
     * rather than fixed.
     */
    private LocalServer mServer;
    private ApplicationComponent mComponent;
    /**
     * Written from whatever thread the bus delivers on and read by the test thread, so every
     * access holds this list's monitor.
     */
    private final List<Object> mEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = new LocalServer(0, "stubs/server/seed.json").start();
        LorbedorApp app = LorbedorApp.getInstance();
        mComponent = app.getApplicationComponent();
        String host = mServer.getHost();
        // Written to the same "key" preferences that NetConstant.restore reads next; commit writes
        // synchronously, so the values are there before that read.
        app.getSharedPreferences("key", Context.MODE_PRIVATE).edit()
                .putString(NetConstant.PREF_API, host + "/api/")
                .putString(NetConstant.PREF_HOST, host)
                .putString(NetConstant.PREF_API_SOCKET, host)
                .putBoolean("PRIVATE_DEPLOY_INFO_CONFIRGED", true)
                .commit();
        NetConstant.restore(app.getSharedPreferences("key", Context.MODE_PRIVATE));
        // Resets the existing Retrofit's base URL to the restored API address, so the sign-in
        // calls go to the local server.
        RetrofitUtil.setBaseUrl(mComponent.retrofit(), NetConstant.API);
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() {
        MDEventBus.getBus().unregister(this);
        // Logs out while the server is still running, before it is stopped.
        mComponent.userDataSource().logout().toBlocking().single();
        mServer.stop();
    }

    @Subscribe
    public void onSynchronizing(SynchronizeUnreadMessageEvent event) {
        record(event);
    }

    @Subscribe
    public void onSynchronizedUpTo(SessionSynchronizeTimeEvent event) {
        record(event);
    }

    @Subscribe
    public void onRoundEnded(UpdateSynchronizeEndEvent event) {
        record(event);
    }

    /**
     * notifyAll wakes roundAfterConnecting, which then re-checks whether the last event ends the
     * round.
     */
    private void record(Object event) {
        synchronized (mEvents) {
            mEvents.add(event);
            mEvents.notifyAll();
        }
    }

    /** The events up to the end of the synchronizing round that follows a connection. */
    private List<Object> roundAfterConnecting(SocketManagerImpl socket) throws InterruptedException {
        // The lock is held across connect, so an event that arrives before the loop first waits
        // blocks in record until wait releases the monitor; none can slip in between the clear and
        // the first check.
        synchronized (mEvents) {
            mEvents.clear();
            socket.connect(false);
            // Each wait returns within 200 ms even without a notify, so the assertion fails at
            // most about 200 ms past the 15-second deadline.
            long until = System.currentTimeMillis() + 15_000;
            // The round is over only when the last recorded event is the end event; any number of
            // other events may come before it.
            while (mEvents.isEmpty() || !(mEvents.get(mEvents.size() - 1) instanceof UpdateSynchronizeEndEvent)) {
                assertTrue("no end of the round", System.currentTimeMillis() < until);
                mEvents.wait(200);
            }
            // Returns a copy, so clearing mEvents in a later round cannot change what the caller
            // asserts on.
            return new ArrayList<>(mEvents);
        }
    }

    /**
     * Encrypts both credentials with the server's public key, blocks until login completes, and
     * returns the token the global entity then holds.
     */
    private String signIn(String account, String password) {
        String key = mServer.getPublicKey();
        new CurUserViewData(mComponent.useRepository(), mComponent.userDataSource())
                .login(RSA.encryptWithKey(key, account), RSA.encryptWithKey(key, password), mComponent.preferenceManager())
                .toBlocking().single();
        return mComponent.globalEntity().getToken();
    }

    @Test
    public void aMessageMissedWhileTheSocketWasAwayReachesTheOpenChatOnReconnecting() throws Exception {
        // The first account signs in only to get its token for the separate client; signing the
        // second in afterwards makes the second the app's current user.
        String bobToken = signIn("bob@example.test", "bob-pass-2");
        signIn("ann@example.test", "ann-pass-1");
        // The dynamic proxy answers true to every boolean-returning method and null to all others,
        // so the socket manager always sees the network as available.
        INetworkManager online = (INetworkManager) Proxy.newProxyInstance(INetworkManager.class.getClassLoader(),
                new Class<?>[]{INetworkManager.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? true : null);
        // The ApiServiceProxy gets the same always-available network manager; the remaining
        // collaborators are passed as null.
        SocketManagerImpl annSocket = new SocketManagerImpl(LorbedorApp.getInstance(), mComponent.chatDataSource(),
                mComponent.globalEntity(), null, null, online,
                new ApiServiceProxy(mComponent.retrofit(), new ProxyHandler(null, mComponent.globalEntity(), online, null)),
                null, null, null, null);
        // Ann has her chat with Bob open; the socket connects, then goes away
        annSocket.setCurrentSession("a0000002");
        // The loop stops only on an end event, so a size of one means the first round reported
        // nothing but its end.
        assertEquals(1, roundAfterConnecting(annSocket).size());
        annSocket.disconnect();

        // meanwhile Bob writes to her
        IO.Options options = new IO.Options();
        // forceNew gives the sender a connection of its own instead of sharing one with the
        // manager's socket, and the token in the query identifies it as the first account.
        options.forceNew = true;
        options.query = "token=" + bobToken;
        Socket bob = IO.socket(mServer.getHost(), options);
        // Holds four entries; the connect callback and the ack add one each.
        BlockingQueue<Object> bobEvents = new ArrayBlockingQueue<>(4);
        bob.on(Socket.EVENT_CONNECT, args -> bobEvents.add("connected"));
        bob.connect();
        String sentId;
        try {
            assertEquals("connected", bobEvents.poll(10, TimeUnit.SECONDS));
            // The message is addressed to a0000001, while the receiver files it under the chat
            // keyed a0000002; the ack's first argument carries the id the server assigned.
            bob.emit("send message", new Object[]{new JSONObject("{\"waitingid\":\"w1\",\"to\":\"a0000001\",\"type\":1,"
                    + "\"msg\":{\"con\":\"are you there?\"}}")}, (Ack) args -> bobEvents.add(args[0]));
            sentId = ((JSONObject) bobEvents.poll(10, TimeUnit.SECONDS)).getString("id");
        } finally {
            // Closed in finally, so a failed poll does not leave the sender connected during the
            // next round.
            bob.close();
        }
        // Nothing is stored locally yet, so the message can only arrive through the second
        // connection's synchronization.
        assertNull(mComponent.chatDataSource().getUserOrGroupMessage("a0000002", sentId));

        // the socket connects again: the chat learns of the missed message, which is kept
        List<Object> round = roundAfterConnecting(annSocket);
        // Destroyed before the assertions, so it runs even when one of them fails.
        annSocket.destroy();
        assertEquals(4, round.size());
        SynchronizeUnreadMessageEvent synchronizing = (SynchronizeUnreadMessageEvent) round.get(0);
        assertEquals("a0000002", synchronizing.sessionId);
        assertEquals(0, synchronizing.status);
        SessionSynchronizeTimeEvent upTo = (SessionSynchronizeTimeEvent) round.get(1);
        SynchronizeUnreadMessageEvent done = (SynchronizeUnreadMessageEvent) round.get(2);
        assertEquals(1, done.status);
        assertEquals(sentId, done.mMsgEntity.id);
        // The time synchronized up to equals the missed message's own time, so the reload that
        // starts from it includes that message.
        assertEquals(done.mMsgEntity.time, upTo.synchronizeTime);
        SessionMsgEntity kept = mComponent.chatDataSource().getUserOrGroupMessage("a0000002", sentId);
        assertNotNull(kept);
        assertEquals("are you there?", kept.msg.con);
        // and it is what the open chat loads on top when it reloads after the reconnect
        assertEquals(sentId, mComponent.chatDataSource()
                .getUserOrGroupUnSuccessMessageAfterDate("a0000002", upTo.synchronizeTime.substring(0, 10)).toBlocking().single().get(0).id);
        assertTrue(round.get(3) instanceof UpdateSynchronizeEndEvent);
    }
}
