package com.lorbedor.presentation.ui.chat.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.FakeCalls;
import com.lorbedor.presentation.ui.chat.view.IChatListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * J11: the session list shows the stored sessions with their unread counts, a page of 20 at a
 * time; a full page keeps the load-more row and loading more widens the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatListPresenterTest {

    private final FakeCalls mDataSource = new FakeCalls();
    private List<Session> mStored = new ArrayList<>();
    private CountDownLatch mRendered;

    private final FakeCalls mView = new FakeCalls().on("renderChatList", new FakeCalls.Answer() {
        @Override
        public Object answer(Object[] args) {
            mRendered.countDown();
            return null;
        }
    });

    private ChatListPresenter<IChatListView> mPresenter;

    @Before
    public void setUp() throws Exception {
        FakeCalls.immediateSchedulers();
        mDataSource.on("getChatList", new FakeCalls.Answer() {
            @Override
            public Object answer(Object[] args) {
                return Observable.just(mStored);
            }
        });
        mPresenter = new ChatListPresenter<>(new ChatViewData(null, null, mDataSource.as(IChatDataSource.class), null));
        FakeCalls.attach(mPresenter, mView.as(IChatListView.class));
    }

    private static Session session(String id, int unread) {
        Session s = new Session();
        s.id = id;
        s.type = 1;
        s.count = unread;
        return s;
    }

    private void refresh() throws InterruptedException {
        mRendered = new CountDownLatch(1);
        mPresenter.refreshChatListFromLocal();
        assertTrue(mRendered.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void storedSessionsAreShownWithTheirUnreadCounts() throws Exception {
        mStored.add(session("a", 3));
        mStored.add(session("b", 0));

        refresh();

        assertEquals(20, mDataSource.argsOf("getChatList")[0]);
        Object[] shown = mView.argsOf("renderChatList");
        @SuppressWarnings("unchecked")
        List<Session> list = (List<Session>) shown[0];
        assertSame(mStored, list);
        assertEquals(3, list.get(0).count);
        assertEquals(false, shown[1]);
    }

    @Test
    public void fullPageKeepsLoadMoreAndLoadingMoreAsksForForty() throws Exception {
        for (int i = 0; i < 20; i++) mStored.add(session("s" + i, i % 2));

        refresh();
        assertEquals(true, mView.argsOf("renderChatList")[1]);

        mRendered = new CountDownLatch(1);
        mPresenter.loadMreSession();
        assertTrue(mRendered.await(5, TimeUnit.SECONDS));
        assertEquals(40, mDataSource.argsOf("getChatList")[0]);
        assertEquals(false, mView.argsOf("renderChatList")[1]);
    }

    @Test
    public void atListHoldsTheOrderItWasWrittenIn() {
        List<String> ids = mPresenter.convertStrToList("m1,m2,m3,");
        assertEquals(3, ids.size());
        ids.remove("m2");
        assertEquals("m1,m3", mPresenter.convertListToStr(ids));
        assertEquals("", mPresenter.convertListToStr(new ArrayList<String>()));
        assertTrue(mPresenter.convertStrToList(null).isEmpty());
    }
}
