package com.lorbedor.presentation.ui.chat.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.FakeCalls;
import com.lorbedor.presentation.ui.chat.view.IChatHistorySearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * J13: searching a chat's history asks the server for the session's messages with the keywords
 * and shows them as messages of that session; the same keywords again, or none, ask nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatHistorySearchPresenterTest {

    private final List<SessionMsgEntity> mFound = new ArrayList<>();
    private final FakeCalls mRepository = new FakeCalls().on("getUserOrGroupMessage", new FakeCalls.Answer() {
        @Override
        public Object answer(Object[] args) {
            return Observable.just(mFound);
        }
    });
    private final FakeCalls mView = new FakeCalls();
    private ChatHistorySearchPresenter<IChatHistorySearchView> mPresenter;

    @Before
    public void setUp() throws Exception {
        FakeCalls.immediateSchedulers();
        mPresenter = new ChatHistorySearchPresenter<>(new ChatViewData(mRepository.as(IChatRepository.class), null, null, null), null);
        FakeCalls.attach(mPresenter, mView.as(IChatHistorySearchView.class));
        Session session = new Session();
        session.id = "g1";
        session.type = 2;
        mPresenter.setSession(session);
        mFound.add(new SessionMsgEntity());
    }

    @Test
    public void keywordsFindTheSessionsMessages() {
        mPresenter.search("hello");

        Object[] asked = mRepository.argsOf("getUserOrGroupMessage");
        assertEquals(2, asked[0]);
        assertEquals("g1", asked[1]);
        assertEquals("hello", asked[4]);
        assertSame(mFound, mView.argsOf("renderData")[0]);
        assertEquals("g1", mFound.get(0).sessionId);
        assertFalse(mPresenter.hasMoreData());
    }

    @Test
    public void sameOrNoKeywordsAskNothing() {
        mPresenter.search("");
        assertEquals(0, mRepository.count("getUserOrGroupMessage"));

        mPresenter.search("hello");
        mPresenter.search("hello");
        assertEquals(1, mRepository.count("getUserOrGroupMessage"));
    }
}
