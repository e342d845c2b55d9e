package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.discussion.impl.DiscussionRepositoryImpl;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.worksheet.WorksheetServiceFake;
import com.lorbedor.presentation.ui.worksheet.view.ICommentReplyDialogView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordFileView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J62, a record's comments, log and attachments: comments of the row come page by page with their
 * count, a delete goes to the row's discussions, the log is the worksheet's or one row's, the
 * attachments are those of the row's comments, and a reply shows the comment it answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetRecordCommentsTest {

    private final WorksheetServiceFake mFake = new WorksheetServiceFake();
    private DiscussionViewData mDiscussions;

    @Before
    public void setUp() {
        ViewRecorder.immediateSchedulers();
        ApiServiceProxy proxy = new ApiServiceProxy(null, null) {
            @Override
            public <T> T getProxy(Class<T> serviceClass) {
                return AppsFlowFakes.repository(serviceClass, mFake.service);
            }
        };
        GlobalEntity signedIn = new GlobalEntity() {
            @Override
            public String getToken() {
                return "t-1";
            }
        };
        mDiscussions = new DiscussionViewData(new DiscussionRepositoryImpl(proxy, signedIn));
    }

    private static DiscussionData comments(int from, int count, int total) {
        DiscussionData data = new DiscussionData();
        data.count = total;
        data.discussions = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Discussion discussion = new Discussion();
            discussion.discussionId = "d" + (from + i);
            discussion.message = "comment " + (from + i);
            data.discussions.add(discussion);
        }
        return data;
    }

    @Test
    public void rowCommentsComePageByPageWithTheirCountAndDeleteGoesToTheRow() {
        ViewRecorder recorder = new ViewRecorder();
        WorkSheetRowPresenter<IWorkSheetRowCommentView> presenter = new WorkSheetRowPresenter<>(mFake.viewData(), null, mDiscussions);
        ViewRecorder.attach(presenter, IWorkSheetRowCommentView.class, recorder);
        presenter.setSourceId("ws1|row1");
        mFake.service.answer("getDiscussions", (AppsFlowFakes.Answer) a -> Observable.just((int) a[3] == 1 ? comments(1, 20, 23) : comments(21, 3, 23)));

        List<DiscussionVM> first = presenter.loadNextPage().toBlocking().single();
        presenter.executePage(first);

        Object[] sent = mFake.sent("getDiscussions");
        assertArrayEquals(new Object[]{"t-1", "ws1|row1", 8, 1, 20, false}, Arrays.copyOf(sent, 6));
        assertEquals(20, first.size());
        assertEquals("d1", first.get(0).getId());
        assertEquals(23, recorder.argsOf("renderCount")[0]);

        List<DiscussionVM> second = presenter.loadNextPage().toBlocking().single();
        presenter.executePage(second);
        assertEquals(2, mFake.sent("getDiscussions")[3]);
        assertEquals("comment 23", second.get(2).getContent());
        assertNull(presenter.loadNextPage());

        mFake.service.answer("removeDiscussion", Observable.just(true));
        assertTrue(presenter.deleteComment(first.get(0).getData()).toBlocking().single());
        assertArrayEquals(new Object[]{"t-1", 8, "d1"}, mFake.sent("removeDiscussion"));
    }

    @Test
    public void theLogIsTheWorksheetsOrOneRowsAndAttachmentsAreTheRowComments() {
        WorkSheetLogPresenter<IWorkSheetLogView> log = new WorkSheetLogPresenter<>(mFake.viewData(), null);
        ViewRecorder.attach(log, IWorkSheetLogView.class, new ViewRecorder());
        log.setWorkSheetId("ws1");
        mFake.service.answer("getWorkSheetLogs", Observable.just(new ArrayList<>(Arrays.asList(new WorkSheetLog()))));

        assertEquals(1, log.loadNextPage().toBlocking().single().size());
        assertArrayEquals(new Object[]{"t-1", "ws1", 20, 1, ""}, mFake.sent("getWorkSheetLogs"));
        log.setRowId("row1");
        log.loadNextPage().toBlocking().single();
        assertEquals("row1", mFake.sent("getWorkSheetLogs")[4]);

        WorkSheetFileRecordPresenter<IWorkSheetRecordFileView> files = new WorkSheetFileRecordPresenter<>(mFake.viewData(), null, mDiscussions);
        ViewRecorder.attach(files, IWorkSheetRecordFileView.class, new ViewRecorder());
        files.setSourceId("ws1|row1");
        DiscussionAttachment picture = new DiscussionAttachment();
        List<DiscussionAttachment> attachments = new ArrayList<>();
        attachments.add(picture);
        mFake.service.answer("getDiscussionAttachments", Observable.just(attachments));

        assertSame(picture, files.loadNextPage().toBlocking().single().get(0).getData());
        assertArrayEquals(new Object[]{"t-1", 8, "ws1|row1", 1, 20}, Arrays.copyOf(mFake.sent("getDiscussionAttachments"), 5));
    }

    @Test
    public void aReplyShowsTheCommentItAnswersAndTheSpinnerStopsEitherWay() {
        ViewRecorder recorder = new ViewRecorder();
        CommentReplyDialogPresenter<ICommentReplyDialogView> presenter = new CommentReplyDialogPresenter<>(mFake.viewData(), mDiscussions, null, null);
        ViewRecorder.attach(presenter, ICommentReplyDialogView.class, recorder);
        Discussion answered = comments(5, 1, 1).discussions.get(0);
        mFake.service.answer("getReplyDiscussions", Observable.just(answered));

        presenter.getReplyDiscussionDetail("d5", 8);

        assertArrayEquals(new Object[]{"t-1", "d5", 8}, mFake.sent("getReplyDiscussions"));
        assertSame(answered, ((DiscussionVM) recorder.argsOf("renderData")[0]).getData());
        assertTrue(recorder.calls.contains("hideLoadingPb"));

        ViewRecorder failed = new ViewRecorder();
        ViewRecorder.attach(presenter, ICommentReplyDialogView.class, failed);
        mFake.service.answer("getReplyDiscussions", Observable.error(new RuntimeException("gone")));
        presenter.getReplyDiscussionDetail("d6", 8);
        assertFalse(failed.calls.contains("renderData"));
        assertTrue(failed.calls.contains("hideLoadingPb"));
    }
}
