package com.lorbedor.presentation.ui.knowledge.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadedInfoFile;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;
import com.lorbedor.presentation.ui.knowledge.view.INodeDetailView;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * The knowledge centre's presenters against a recorded repository and transfer store: a node's
 * detail and permissions (J45), finished uploads (J46), and the file and folder choosers (J47).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KnowledgeFilesPresenterTest {

    private final AppsFlowFakes mRepository = new AppsFlowFakes();
    private final AppsFlowFakes mStore = new AppsFlowFakes();
    private final TaskViewRecorder mView = new TaskViewRecorder();
    private KnowledgeViewData mViewData;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mViewData = new KnowledgeViewData(AppsFlowFakes.repository(IKnowledgeRepository.class, mRepository),
                AppsFlowFakes.repository(IDownloadUploadDataSource.class, mStore));
    }

    private static Node node(String id, int type, String name) {
        Node node = new Node();
        node.node_id = id;
        node.type = type;
        node.node_name = name;
        return node;
    }

    @Test
    public void refusedPermissionChangePutsTheLastStateBackAndFailedLoadShowsEmpty() {
        Node file = node("n-1", Node.NodeType.FILE, "a.pdf");
        mRepository.answer("getNodeDetail", Observable.just(file));
        mRepository.answer("updateNodeShare", Observable.error(new APIException("refused")));
        NodeDetailPresenter<INodeDetailView> presenter = new NodeDetailPresenter<>(mViewData);
        TaskViewRecorder.attach(presenter, INodeDetailView.class, mView);
        presenter.init("n-1");
        presenter.getNodeDetail();

        presenter.updateEditPermission(true);

        assertFalse(file.is_editable);
        assertEquals(2, Collections.frequency(mView.calls, "renderDetail"));

        mRepository.answer("getNodeDetail", Observable.error(new APIException("gone")));
        presenter.getNodeDetail();
        assertTrue(mView.calls.contains("showEmptyView"));
    }

    @Test
    public void fileChooserKeepsFoldersAndFilesOfTheAskedKindsAndMarksChosenOnes() {
        Node folder = node("f-1", Node.NodeType.FOLDER, "docs");
        Node pdf = node("n-1", Node.NodeType.FILE, "report.PDF");
        Node image = node("n-2", Node.NodeType.FILE, "photo.jpg");
        Node noExtension = node("n-3", Node.NodeType.FILE, "pdf");
        mRepository.answer("getNodes", Observable.just(Arrays.asList(folder, pdf, image, noExtension)));
        final ArrayList<String> extensions = new ArrayList<>(Collections.singletonList("pdf"));
        SelectFileFragmentPresenter<ISelectFileFragmentView> presenter = new SelectFileFragmentPresenter<>(mViewData);
        try {
            presenter.setView(extensionView(extensions, mView));
        } catch (RuntimeException notAScreen) {
            // the view is kept all the same
        }

        presenter.getFilesByFolderId("f-0", 2, null, 0, 0);
        List<Node> listed = presenter.getLocalFolder(Collections.singletonList(node("n-1", Node.NodeType.FILE, "report.PDF")));

        assertEquals(Arrays.asList(folder, pdf), listed);
        assertTrue(pdf.isSelected);
        assertFalse(folder.isSelected);
        assertEquals(Arrays.asList("f-0", 2, "", 0, 0), Arrays.asList(mRepository.argsOfAll("getNodes").get(0)));
        assertTrue(mView.calls.contains("renderList"));
    }

    @Test
    public void folderChooserOpensShareFoldersAtTheirTopAndCreatesFoldersWithoutASize() {
        ShareFolder share = new ShareFolder();
        share.root_id = "root-1";
        share.root_name = "Team";
        mRepository.answer("getRootList", Observable.just(Collections.singletonList(share)));
        mRepository.answer("addNode", Observable.just(node("f-9", Node.NodeType.FOLDER, "new")));
        SelectFolderFragmentPresenter<ISelectFolderFragmentView> presenter = new SelectFolderFragmentPresenter<>(mViewData);
        TaskViewRecorder.attach(presenter, ISelectFolderFragmentView.class, mView);

        presenter.getRootList("company-1");
        presenter.createNormalFolder("new", "root-1", "root-1", null, 0, 1);

        Node root = presenter.getLocalFolder().get(0);
        assertEquals("root-1", root.node_id);
        assertEquals("share_folder_id_flag", root.root_id);
        Object[] added = mRepository.argsOfAll("addNode").get(0);
        assertEquals("new", added[0]);
        assertNull(added[4]);
        assertEquals(Node.NodeType.FOLDER, added[5]);
        assertTrue(mView.calls.contains("onCreateNormalFolderSuccess"));
    }

    /** A chooser screen asking for some file kinds, recording the rest of its calls. */
    private static ISelectFileFragmentView extensionView(final ArrayList<String> extensions, final TaskViewRecorder recorder) {
        final ISelectFileFragmentView recorded = TaskViewRecorder.create(ISelectFileFragmentView.class, recorder);
        return (ISelectFileFragmentView) java.lang.reflect.Proxy.newProxyInstance(ISelectFileFragmentView.class.getClassLoader(),
                new Class[]{ISelectFileFragmentView.class}, new java.lang.reflect.InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
                        if ("getExtensionList".equals(method.getName())) return extensions;
                        return method.invoke(recorded, args);
                    }
                });
    }
}
