package com.lorbedor.presentation.ui.message.presenter;

import static org.junit.Assert.assertEquals;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.chat.FakeCalls;
import com.lorbedor.presentation.ui.message.view.IMessagePostView;
import com.lorbedor.presentation.ui.message.view.IMessageWorkflowView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import rx.Observable;

/**
 * The inbox filters: a filter picks the load type the service is asked for, and starred goes back
 * to all messages; the workflow inbox reports the approvals waiting, or none when that fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageInboxFilterTest {

    private final FakeCalls mRepository = new FakeCalls();
    private final FakeCalls mView = new FakeCalls();

    @Before
    public void setUp() {
        FakeCalls.immediateSchedulers();
        mRepository.on("getInboxPostMessage", new FakeCalls.Answer() {
            @Override
            public Object answer(Object[] args) {
                return Observable.just(new ArrayList<>());
            }
        });
    }

    @Test
    public void postFilterPicksLoadTypeAndStarredResetsIt() throws Exception {
        MessagePostPresenter<IMessagePostView> presenter = new MessagePostPresenter<>(
                new MessageViewData(mRepository.as(IMessageRepository.class)), new FakeCalls().as(IChatDataSource.class));
        FakeCalls.attach(presenter, mView.as(IMessagePostView.class));

        presenter.getMoreData();
        assertEquals(2, mRepository.argsOf("getInboxPostMessage")[0]);

        presenter.initPage();
        presenter.setLoadType(3);
        presenter.getMoreData();
        assertEquals(3, mRepository.argsOf("getInboxPostMessage")[0]);

        presenter.initPage();
        presenter.setFavorite(true);
        presenter.resetLoadType();
        presenter.getMoreData();
        assertEquals(2, mRepository.argsOf("getInboxPostMessage")[0]);
        assertEquals(true, mRepository.argsOf("getInboxPostMessage")[2]);
    }

    @Test
    public void workflowPendingCountOrNoneOnFailure() throws Exception {
        final Observable<?>[] answer = {Observable.just(4)};
        FakeCalls workflow = new FakeCalls().on("getPendingCount", new FakeCalls.Answer() {
            @Override
            public Object answer(Object[] args) {
                return answer[0];
            }
        });
        MessageWorkflowPresenter<IMessageWorkflowView> presenter = new MessageWorkflowPresenter<>(
                new MessageViewData(mRepository.as(IMessageRepository.class)),
                new WorkflowViewData(workflow.as(IWorkflowRepository.class)), new FakeCalls().as(IChatDataSource.class));
        FakeCalls.attach(presenter, mView.as(IMessageWorkflowView.class));

        presenter.getPendingCount();
        assertEquals(true, mView.argsOf("loadPendingCountResult")[0]);
        assertEquals(4, mView.argsOf("loadPendingCountResult")[1]);

        answer[0] = Observable.error(new RuntimeException("offline"));
        presenter.getPendingCount();
        assertEquals(false, mView.argsOf("loadPendingCountResult")[0]);
        assertEquals(0, mView.argsOf("loadPendingCountResult")[1]);
    }
}
