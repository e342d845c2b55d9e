package com.lorbedor.presentation.ui.dispatch.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchShareView;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import localserver.SignedInApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J49: a file from a chat is shared to a task: its attachment is first copied by the server to a
 * lasting address of the user's, then the task picker opens with the file handed on as a sticky
 * dispatch event; an attachment the server does not hold hands nothing on.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDispatchSharePresenterTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @After
    public void tearDown() {
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    private TaskViewRecorder share(PreviewFile file) {
        TaskViewRecorder.immediateSchedulers();
        TaskViewRecorder view = new TaskViewRecorder();
        FileDispatchSharePresenter<IFileDispatchShareView> presenter =
                new FileDispatchSharePresenter<>(new DispatchViewData(app.component.qiNiuRepository()), null);
        TaskViewRecorder.attach(presenter, IFileDispatchShareView.class, view);
        presenter.init(file, null, FileDispatchSharePresenterTest.class);
        presenter.share(3);
        return view;
    }

    private static PreviewFile chatFile(String url) {
        PreviewFile file = new PreviewFile();
        file.setName("plan.txt");
        file.setOrigin(url);
        file.setMsgFileEntity(new MsgFileEntity());
        return file;
    }

    @Test
    public void aChatFileGoesToATaskAtItsLastingAddress() throws Exception {
        File plan = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.txt");
        Files.write(plan.toPath(), "the plan".getBytes(StandardCharsets.UTF_8));
        // uploaded as the chat uploads an attachment (its callback comes on the main looper)
        java.util.List<QiNiuUploadResult> uploaded = new java.util.ArrayList<>();
        app.component.qiNiuUploadManage().upload(new QiNiuUploadInfo(plan.getPath(), 1), null).subscribe(uploaded::add);
        for (int i = 0; i < 20 && uploaded.isEmpty(); i++) {
            SignedInApp.idle();
        }
        String chatUrl = app.server.getHost() + "/file/" + uploaded.get(uploaded.size() - 1).key;
        PreviewFile file = chatFile(chatUrl);

        TaskViewRecorder view = share(file);

        assertNotEquals(chatUrl, file.getOrigin());
        assertEquals("the plan", new String(new URL(file.getOrigin()).openStream().readAllBytes(), StandardCharsets.UTF_8));
        EventFileDispatch event = MDEventBus.getBus().getStickyEvent(EventFileDispatch.class);
        assertEquals(3, event.mDispatchModuleType);
        assertSame(file, event.mDispatchEntity.mPreviewModel);
        assertTrue(view.calls.contains("gotoTaskSelectPage"));

        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
        TaskViewRecorder gone = share(chatFile(app.server.getHost() + "/file/nothing/here.txt"));
        assertFalse(gone.calls.contains("gotoTaskSelectPage"));
        assertEquals(null, MDEventBus.getBus().getStickyEvent(EventFileDispatch.class));
    }
}
