package com.lorbedor.presentation.ui.message.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.chat.FakeCalls;
import com.lorbedor.presentation.ui.message.view.IMessageSystemView;
import com.lorbedor.presentation.util.socket.ISocketManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * J50: the system inbox lists its messages page by page from the message service, and the first
 * page marks the inbox session read, here and on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageSystemPresenterTest {

    private final FakeCalls mRepository = new FakeCalls();
    private final FakeCalls mDataSource = new FakeCalls();
    private final FakeCalls mSocket = new FakeCalls();
    private final FakeCalls mView = new FakeCalls();
    private final Session mSession = new Session();
    private List<MessageSystem> mPage;

    private MessageSystemPresenter<IMessageSystemView> mPresenter;

    @Before
    public void setUp() throws Exception {
        FakeCalls.immediateSchedulers();
        mSession.id = "system";
        mRepository.on("getInboxSystemMessage", new FakeCalls.Answer() {
            @Override
            public Object answer(Object[] args) {
                return Observable.just(mPage);
            }
        }).on("updateInboxMessageFavorite", new FakeCalls.Answer() {
            @Override
            public Object answer(Object[] args) {
                return Observable.just((Void) null);
            }
        });
        mDataSource.on("getSessionFromLocal", new FakeCalls.Answer() {
            @Override
            public Object answer(Object[] args) {
                return "system".equals(args[0]) ? mSession : null;
            }
        });
        final UtilComponent util = FakeCalls.util(mSocket.as(ISocketManager.class));
        mPresenter = new MessageSystemPresenter<IMessageSystemView>(
                new MessageViewData(mRepository.as(IMessageRepository.class)), mDataSource.as(IChatDataSource.class), null) {
            @Override
            public UtilComponent util() {
                return util;
            }
        };
        FakeCalls.attach(mPresenter, mView.as(IMessageSystemView.class));
    }

    private static List<MessageSystem> page(int size) {
        List<MessageSystem> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            MessageSystem m = new MessageSystem();
            m.inboxId = "m" + i;
            m.createTime = "2026-01-02 10:00:0" + (i % 10);
            list.add(m);
        }
        return list;
    }

    @Test
    public void firstPageIsShownAndMarksTheInboxRead() {
        mSession.count = 3;
        mPage = page(20);

        mPresenter.initPage();
        mPresenter.getMoreData();

        Object[] asked = mRepository.argsOf("getInboxSystemMessage");
        assertEquals(MessageSystemPresenter.LOAD_TYPE_SYSTEM, asked[0]);
        assertEquals(false, asked[2]);
        assertEquals(1, asked[4]);
        assertEquals(20, asked[5]);
        assertSame(mPage, mView.argsOf("renderData")[0]);
        assertEquals("system", mDataSource.argsOf("clearUnReadCount")[0]);
        assertSame(mSession, mSocket.argsOf("clearUnread")[0]);
    }

    @Test
    public void fullPageLeadsToTheNextAndShortPageEndsPaging() {
        mPage = page(20);
        mPresenter.initPage();
        mPresenter.getMoreData();
        mPage = page(5);
        mPresenter.getMoreData();
        mPresenter.getMoreData();

        assertEquals(2, mRepository.count("getInboxSystemMessage"));
        assertEquals(2, mRepository.argsOf("getInboxSystemMessage")[4]);
        assertSame(mPage, mView.argsOf("addData")[0]);
        assertEquals(1, mView.count("renderData"));
    }

    @Test
    public void inboxWithNothingUnreadSendsNoClear() {
        mSession.count = 0;
        mPage = page(3);

        mPresenter.getMoreData();

        assertEquals(0, mDataSource.count("clearUnReadCount"));
        assertEquals(0, mSocket.count("clearUnread"));
    }

    @Test
    public void starredFilterAsksForFavoritesAndStarToggles() {
        mPage = page(1);
        mPresenter.setFavorite(true);
        mPresenter.getMoreData();
        assertEquals(true, mRepository.argsOf("getInboxSystemMessage")[2]);

        MessageSystem message = mPage.get(0);
        mPresenter.toggleStar(message);

        assertEquals("m0", mRepository.argsOf("updateInboxMessageFavorite")[0]);
        assertEquals(true, mRepository.argsOf("updateInboxMessageFavorite")[1]);
        assertTrue(message.isFavorite);
        assertTrue(mView.calls.contains("notifyDataSetChanged"));
    }
}
