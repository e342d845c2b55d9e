package com.lorbedor.presentation.ui.reactnative.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.mine.MineMiscTestViews;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.view.IAttachmentUploadView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J78: the attachments of a task or worksheet field, as the upload screen keeps and hands them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AttachmentUploadPresenterTest {

    private final AppsFlowFakes mData = new AppsFlowFakes();
    private AttachmentUploadPresenter<IAttachmentUploadView> mPresenter;
    private TaskViewRecorder mView;

    @Before
    public void setUp() {
        mPresenter = new AttachmentUploadPresenter<>(null,
                new KnowledgeViewData(MineMiscTestViews.fake(IKnowledgeRepository.class, mData), MineMiscTestViews.fake(IDownloadUploadDataSource.class, mData)),
                null);
        mView = MineMiscTestViews.attach(mPresenter, IAttachmentUploadView.class);
    }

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
        assertEquals(Arrays.asList(file), mView.argsOf("updateView")[0]);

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
        assertEquals(2, mPresenter.getSelectedNum());
        mPresenter.deleteSelected();
        assertEquals(Arrays.asList(link), mPresenter.getData());
        assertTrue(file.canceled);
    }

    @Test
    public void filesBeyondTheStorageLimitAreNotAdded() {
        mPresenter.init(new ArrayList<AttachmentUploadInfo>(), "control1", "row1");
        KcAccountUsage usage = new KcAccountUsage();
        usage.limit = 100;
        usage.usage = 90;
        mData.answer("getAccountUsage", Observable.just(usage));
        AttachmentUploadInfo big = new AttachmentUploadInfo();
        big.originalFileFullPath = "/sdcard/big.zip";
        mPresenter.checkSelectFileOver(20, "c1", big, null);
        assertEquals("c1", mView.argsOf("showAttachmentOverDialog")[0]);
        assertEquals(Arrays.<Object>asList("c1", 9), Arrays.asList(mData.argsOfAll("getAccountUsage").get(0)));

        APIException full = new APIException(430017, "full", null);
        mData.answer("getAccountUsage", Observable.error(full));
        mPresenter.checkSelectFileOver(1, "c2", big, null);
        assertEquals("c2", mView.argsOf("showAttachmentOverDialog")[0]);
        assertTrue(mPresenter.getData().isEmpty());
    }
}
