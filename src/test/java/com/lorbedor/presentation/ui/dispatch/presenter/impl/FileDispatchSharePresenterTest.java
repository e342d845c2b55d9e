package com.lorbedor.presentation.ui.dispatch.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchShareView;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J49: a file from a chat is shared to a task or a post: its attachment is first copied to a
 * lasting address, then the chosen page opens with the file handed on as a sticky dispatch event;
 * if the copy fails nothing is handed on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileDispatchSharePresenterTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mQiniu = new AppsFlowFakes();
    private FileDispatchSharePresenter<IFileDispatchShareView> mPresenter;
    private PreviewFile mFile;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new FileDispatchSharePresenter<>(new DispatchViewData(AppsFlowFakes.repository(IQiNiuRepository.class, mQiniu)), null);
        TaskViewRecorder.attach(mPresenter, IFileDispatchShareView.class, mView);
        mFile = new PreviewFile();
        mFile.setName("plan.pdf");
        mFile.setOrigin("https://chat.example/tmp/plan.pdf");
        mFile.setMsgFileEntity(new MsgFileEntity());
        mPresenter.init(mFile, null, FileDispatchSharePresenterTest.class);
    }

    @After
    public void tearDown() {
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Test
    public void chatFileGoesToATaskWithItsCopiedAddress() {
        mQiniu.answer("convertOtherAttachment", Observable.just("https://files.example/plan.pdf"));

        mPresenter.share(3);

        assertEquals("https://chat.example/tmp/plan.pdf", mQiniu.argsOfAll("convertOtherAttachment").get(0)[0]);
        assertEquals("https://files.example/plan.pdf", mFile.getOrigin());
        assertEquals("", mView.argsOf("gotoTaskSelectPage")[0]);
        EventFileDispatch event = MDEventBus.getBus().getStickyEvent(EventFileDispatch.class);
        assertEquals(3, event.mDispatchModuleType);
        assertSame(mFile, event.mDispatchEntity.mPreviewModel);
        assertTrue(mView.calls.contains("finishView"));
    }

    @Test
    public void chatFileGoesToAPostWithItsCopiedAddress() {
        mQiniu.answer("convertOtherAttachment", Observable.just("https://files.example/plan.pdf"));

        mPresenter.share(2);

        assertTrue(mView.calls.contains("gotoSendPostPage"));
        assertEquals(2, MDEventBus.getBus().getStickyEvent(EventFileDispatch.class).mDispatchModuleType);
    }

    @Test
    public void failedCopyHandsNothingOn() {
        mQiniu.answer("convertOtherAttachment", Observable.error(new APIException("offline")));

        mPresenter.share(3);

        assertFalse(mView.calls.contains("gotoTaskSelectPage"));
        assertEquals(null, MDEventBus.getBus().getStickyEvent(EventFileDispatch.class));
    }
}
