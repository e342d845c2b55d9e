package com.lorbedor.presentation.ui.chat.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.chat.FakeCalls;
import com.lorbedor.presentation.ui.chat.view.IChatSelectView;
import com.lorbedor.presentation.util.socket.ISocketManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J14: sharing a worksheet record to the chosen chats sends each of them the record card and the
 * words written with it in one batch, then reports the chats and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatSelectPresenterTest {

    @Test
    public void recordCardAndWordsGoToEveryChosenChat() throws Exception {
        FakeCalls socket = new FakeCalls().on("generateWorksheetMessage", new FakeCalls.Answer() {
            @Override
            public Object answer(Object[] args) {
                SessionMsgEntity card = new SessionMsgEntity();
                card.sessionId = ((Session) args[0]).id + ":" + args[1];
                return card;
            }
        }).on("generateTextMessage", new FakeCalls.Answer() {
            @Override
            public Object answer(Object[] args) {
                SessionMsgEntity text = new SessionMsgEntity();
                text.sessionId = ((Session) args[0]).id + ":text";
                return text;
            }
        });
        final UtilComponent util = FakeCalls.util(socket.as(ISocketManager.class));
        ChatSelectPresenter<IChatSelectView> presenter = new ChatSelectPresenter<IChatSelectView>(null) {
            @Override
            public UtilComponent util() {
                return util;
            }
        };
        FakeCalls view = new FakeCalls();
        FakeCalls.attach(presenter, view.as(IChatSelectView.class));
        Session a = new Session();
        a.id = "a";
        Session b = new Session();
        b.id = "b";
        ArrayList<Session> chosen = new ArrayList<>(Arrays.asList(a, b));

        presenter.sendWorksheetMessage(chosen, "look", "Orders", "ws1", "row1", "url", "app1", "view1", "sec1");

        @SuppressWarnings("unchecked")
        List<SessionMsgEntity> sent = (List<SessionMsgEntity>) socket.argsOf("sendMessage")[0];
        assertEquals(4, sent.size());
        assertEquals("a:worksheetrow", sent.get(0).sessionId);
        assertEquals("a:text", sent.get(1).sessionId);
        assertEquals("b:worksheetrow", sent.get(2).sessionId);
        assertSame(chosen, view.argsOf("sendSelectSuccessEvent")[0]);
        assertTrue(view.calls.contains("finishView"));
    }
}
