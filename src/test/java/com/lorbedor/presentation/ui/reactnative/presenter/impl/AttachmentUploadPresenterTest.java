/*
 * Checks the attachment upload presenter through a view that records each call it gets. Setup
 * builds the presenter on a knowledge repository over the signed-in app's retrofit, then attaches
 * the recorder so each test can read back what the view was handed, by method name. One test
 * splits one set of entries into plain files and knowledge files, then deletes the selected ones.
 * The other asks about a file larger than the free storage and waits for the over-limit dialog.
 */
package com.lorbedor.presentation.ui.reactnative.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.knowledge.impl.KnowledgeRepositoryImpl;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.view.IAttachmentUploadView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.Arrays;

import localserver.SignedInApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * The attachments of a task or worksheet field, as the upload screen keeps and hands them back;
 * files beyond the storage the stand-in reports are not added.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentUploadPresenterTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private AttachmentUploadPresenter<IAttachmentUploadView> mPresenter;
    private TaskViewRecorder mView;

    @Before
    public void setUp() {
        mPresenter = new AttachmentUploadPresenter<>(null,
                new KnowledgeViewData(new KnowledgeRepositoryImpl(ApiServiceProxy.getInstance(app.component.retrofit(), null),
                        null, app.component.globalEntity()), null),
                null);
        // This runs before the recorder is attached, so it is already set when the presenter
        // starts any work.
        TaskViewRecorder.immediateSchedulers();
        mView = new TaskViewRecorder();
        TaskViewRecorder.attach(mPresenter, IAttachmentUploadView.class, mView);
    }

    /**
     * Gives the entry a file id and status 1; the first test treats such an entry as already
     * uploaded, so isUploading stays false.
     */
    private static AttachmentUploadInfo uploaded(String fileId) {
        AttachmentUploadInfo info = new AttachmentUploadInfo();
        info.fileID = fileId;
        info.status = 1;
        return info;
    }

    @Test
    public void theScreenGetsBackItsFilesAndKnowledgeFilesApart() {
        AttachmentUploadInfo file = uploaded("f1");
        AttachmentUploadInfo broken = new AttachmentUploadInfo();
        mPresenter.init(new ArrayList<>(Arrays.asList(file, broken)), "control1", "row1");
        // The first argument of the recorded updateView call holds only file; the entry with no id
        // and default status is dropped.
        assertEquals(Arrays.asList(file), mView.argsOf("updateView")[0]);

        // Its file id is empty, but isKnowledge and nodeId send it to the knowledge list, not the
        // uploaded one.
        AttachmentUploadInfo node = uploaded("");
        node.isKnowledge = true;
        node.nodeId = "n1";
        AttachmentUploadInfo link = new AttachmentUploadInfo("Site", "https://example.test");
        mPresenter.addAttachments(new ArrayList<>(Arrays.asList(node, link)));

        assertEquals(Arrays.asList(file, link), mPresenter.getUploadedAttachments());
        assertEquals(Arrays.asList(node), mPresenter.getUpLoadKcFiles());
        assertTrue(!mPresenter.isUploading());

        file.isSelected = true;
        node.isSelected = true;
        // Two are selected, file and node; link stays unselected.
        assertEquals(2, mPresenter.getSelectedNum());
        mPresenter.deleteSelected();
        // Only the unselected link is left, and the deleted file is also flagged canceled.
        assertEquals(Arrays.asList(link), mPresenter.getData());
        assertTrue(file.canceled);
    }

    @Test
    public void filesBeyondTheStorageLimitAreNotAdded() throws InterruptedException {
        mPresenter.init(new ArrayList<AttachmentUploadInfo>(), "control1", "row1");
        AttachmentUploadInfo big = new AttachmentUploadInfo();
        big.originalFileFullPath = "/sdcard/big.zip";
        // Nothing uploaded yet, and the account's limit is 1 GiB: 2 GiB do not fit.
        mPresenter.checkSelectFileOver(2L << 30, "c0000001", big, null);
        // The dialog comes after async work, so the loop idles the app up to 20 times and stops
        // once the recorder has the call.
        for (int i = 0; i < 20 && mView.argsOf("showAttachmentOverDialog") == null; i++) {
            SignedInApp.idle();
        }
        // The first argument of the recorded dialog call is the same id string passed in.
        assertEquals("c0000001", mView.argsOf("showAttachmentOverDialog")[0]);
        assertTrue(mPresenter.getData().isEmpty());
    }
}
