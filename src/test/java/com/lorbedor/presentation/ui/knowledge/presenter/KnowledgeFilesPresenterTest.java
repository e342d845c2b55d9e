/*
 * Three knowledge-centre presenters run against the server behind app.component.retrofit(), each
 * with a recording view whose method names pile up in mView.calls. setUp builds the presenters'
 * view data on the app's retrofit and global entity, and mKc reaches the same server directly to
 * seed and inspect nodes. token() reads the current session, so a test signs in before it seeds,
 * and again as the user whose view the presenter should see. The assertions then check node fields
 * and which view methods were called.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.repository.knowledge.impl.KnowledgeRepositoryImpl;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.view.INodeDetailView;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import localserver.SignedInApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The knowledge centre's presenters through the server stand-in: a share setting the user may not
 * change puts the last state back and a file gone shows the empty view; the file chooser keeps
 * folders and the asked kinds of file and marks chosen ones, the folder chooser opens shared folders
 * at their top and makes folders with no size.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeFilesPresenterTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private KnowledgeViewData mViewData;
    private IKnowledgeService mKc;

    @Before
    public void setUp() {
        // Set before any presenter subscribes, because each assertion reads mView.calls right
        // after a presenter call with no waiting.
        TaskViewRecorder.immediateSchedulers();
        // The repository shares the app's global entity, so presenter requests carry whichever
        // account signIn chose last.
        mViewData = new KnowledgeViewData(new KnowledgeRepositoryImpl(ApiServiceProxy.getInstance(app.component.retrofit(), null),
                null, app.component.globalEntity()), null);
        mKc = app.component.retrofit().create(IKnowledgeService.class);
    }

    private String token() {
        return app.component.globalEntity().getToken();
    }

    /**
     * Files are sent with a key of "k/" plus their name and folders with none; for example,
     * add("a.pdf", FILE, id) sends "k/a.pdf". The call blocks until the server's single reply node
     * arrives.
     */
    private Node add(String name, int type, String parentId) {
        return mKc.addNode(token(), name, type == Node.NodeType.FILE ? "k/" + name : null, 1L, type, parentId, null, null)
                .toBlocking().single();
    }

    @Test
    public void refusedPermissionChangePutsTheLastStateBackAndFailedLoadShowsEmpty() throws Exception {
        app.signIn("bob@example.test", "bob-pass-2");
        // Bob's shared root lists account a0000001 as a member, so Ann, once signed in, can open
        // the file while the server refuses her permission change.
        ShareFolder shared = mKc.addRoot(token(), "Bob's", "[{\"accountId\":\"a0000001\",\"permission\":3}]", "c0000001", null)
                .toBlocking().single();
        Node file = add("a.pdf", Node.NodeType.FILE, shared.root_id);
        app.signIn("ann@example.test", "ann-pass-1");
        NodeDetailPresenter<INodeDetailView> presenter = new NodeDetailPresenter<>(mViewData);
        TaskViewRecorder.attach(presenter, INodeDetailView.class, mView);
        presenter.init(file.node_id);
        presenter.getNodeDetail();

        presenter.updateEditPermission(true);

        // After the refusal, is_editable is back at false and the detail is drawn a second time;
        // the first time was the getNodeDetail load above.
        assertFalse(presenter.getNode().is_editable);
        assertEquals(2, Collections.frequency(mView.calls, "renderDetail"));

        app.signIn("bob@example.test", "bob-pass-2");
        // firstOrDefault(null) lets the delete finish even when its reply emits no item.
        mKc.deleteNode(token(), file.node_id).toBlocking().firstOrDefault(null);
        app.signIn("ann@example.test", "ann-pass-1");
        // The file is gone, so this reload of the same node id must end in the empty view.
        presenter.getNodeDetail();
        assertTrue(mView.calls.contains("showEmptyView"));
    }

    @Test
    public void fileChooserKeepsFoldersAndFilesOfTheAskedKindsAndMarksChosenOnes() {
        Node top = add("top", Node.NodeType.FOLDER, null);
        Node folder = add("docs", Node.NodeType.FOLDER, top.node_id);
        Node pdf = add("report.PDF", Node.NodeType.FILE, top.node_id);
        add("photo.jpg", Node.NodeType.FILE, top.node_id);
        add("pdf", Node.NodeType.FILE, top.node_id);
        // Only "pdf" is asked for, and the view below hands this list to the presenter.
        final ArrayList<String> extensions = new ArrayList<>(Collections.singletonList("pdf"));
        SelectFileFragmentPresenter<ISelectFileFragmentView> presenter = new SelectFileFragmentPresenter<>(mViewData);
        try {
            presenter.setView(extensionView(extensions, mView));
        } catch (RuntimeException notAScreen) {
            // the view is kept all the same
        }

        presenter.getFilesByFolderId(top.node_id, 1, null, 0, 0);
        // Passing pdf as already chosen makes the presenter mark the matching listed node.
        List<Node> listed = presenter.getLocalFolder(Collections.singletonList(pdf));

        List<String> names = new ArrayList<>();
        for (Node node : listed) {
            names.add(node.node_name + (node.isSelected ? " chosen" : ""));
        }
        // "docs" stays because it is a folder, and "report.PDF" matches "pdf" regardless of case.
        // "photo.jpg" has another extension, and "pdf" is dropped too.
        assertEquals(Arrays.asList("docs", "report.PDF chosen"), names);
        assertTrue(mView.calls.contains("renderList"));
    }

    @Test
    public void folderChooserOpensShareFoldersAtTheirTopAndCreatesFoldersWithoutASize() {
        // "[]" makes a team root with no members, under company c0000001, which getRootList then
        // asks for.
        ShareFolder team = mKc.addRoot(token(), "Team", "[]", "c0000001", null).toBlocking().single();
        SelectFolderFragmentPresenter<ISelectFolderFragmentView> presenter = new SelectFolderFragmentPresenter<>(mViewData);
        TaskViewRecorder.attach(presenter, ISelectFolderFragmentView.class, mView);

        presenter.getRootList("c0000001");
        presenter.createNormalFolder("new", team.root_id, team.root_id, null, 0, 1);

        Node root = presenter.getLocalFolder().get(0);
        assertEquals(team.root_id, root.node_id);
        // This marker in root_id is how the chooser's list tells a shared root apart from an
        // ordinary folder.
        assertEquals("share_folder_id_flag", root.root_id);
        // The new folder is read back from the server, not from the presenter, so its type and
        // zero size are what was actually stored.
        Node made = mKc.getNodes(token(), team.root_id, 2, null, 0, 0).toBlocking().single().get(0);
        assertEquals("new", made.node_name);
        assertEquals(Node.NodeType.FOLDER, made.type);
        assertEquals(0, made.size);
        assertTrue(mView.calls.contains("onCreateNormalFolderSuccess"));
    }

    /** A chooser screen asking for some file kinds, recording the rest of its calls. */
    private static ISelectFileFragmentView extensionView(final ArrayList<String> extensions, final TaskViewRecorder recorder) {
        final ISelectFileFragmentView recorded = TaskViewRecorder.create(ISelectFileFragmentView.class, recorder);
        // A second proxy wraps the recorder so that getExtensionList can return the test's list.
        return (ISelectFileFragmentView) java.lang.reflect.Proxy.newProxyInstance(ISelectFileFragmentView.class.getClassLoader(),
                new Class[]{ISelectFileFragmentView.class}, new java.lang.reflect.InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
                        if ("getExtensionList".equals(method.getName())) return extensions;
                        // Every other call is forwarded to the recorder's proxy, so renderList and
                        // the rest still land in mView.calls.
                        return method.invoke(recorded, args);
                    }
                });
    }
}
