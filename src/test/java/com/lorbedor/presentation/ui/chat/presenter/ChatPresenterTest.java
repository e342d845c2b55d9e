package com.lorbedor.presentation.ui.chat.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.chat.FakeCalls;
import com.lorbedor.presentation.ui.chat.view.IChatView;
import com.lorbedor.presentation.util.socket.ISocketManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * J12: a message goes out through the socket manager with the members it mentions; mentioning
 * everyone replaces the single mentions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatPresenterTest {

    private final FakeCalls mSocket = new FakeCalls();
    private ChatPresenter<IChatView> mPresenter;

    @Before
    public void setUp() throws Exception {
        final UtilComponent util = FakeCalls.util(mSocket.as(ISocketManager.class));
        mPresenter = new ChatPresenter<IChatView>(null, null, null, null) {
            @Override
            public UtilComponent util() {
                return util;
            }
        };
        FakeCalls.attach(mPresenter, new FakeCalls().as(IChatView.class));
    }

    @Test
    public void textMessageGoesThroughTheSocketWithNoMentions() {
        SessionMsgEntity message = new SessionMsgEntity();

        mPresenter.sendMessage(message, false, "refer1");

        Object[] sent = mSocket.argsOf("sendMessage");
        assertSame(message, sent[0]);
        assertEquals(false, sent[1]);
        assertEquals("refer1", sent[2]);
        assertEquals("[]", message.atUserIds);
    }

    @Test
    public void mentionsAreSentAndEveryoneWinsOverSingleMembers() {
        SessionMsgEntity some = new SessionMsgEntity();
        mPresenter.sendMessage(some, new ArrayList<>(Arrays.asList("u1", "u2")), false, "");
        assertEquals("[\"u1\",\"u2\"]", some.atUserIds);

        SessionMsgEntity everyone = new SessionMsgEntity();
        mPresenter.sendMessage(everyone, new ArrayList<>(Arrays.asList("u1", "all", "u2")), false, "");
        assertEquals("[\"all\"]", everyone.atUserIds);
        assertEquals(2, mSocket.count("sendMessage"));
    }
}
