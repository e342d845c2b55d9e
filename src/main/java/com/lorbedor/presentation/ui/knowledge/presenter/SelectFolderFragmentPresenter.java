/*
 * Loads one level of the folder chooser from the user's own files, a company's share-folder roots
 * or a folder's children. It passes the result through keep and stores it in mNodes, which the
 * view reads after renderList. createNormalFolder adds a folder under a parent and hands the new
 * node to the view. rootsAsNodes and SHARE_FOLDER_FLAG are package-private and shared with the
 * file chooser. keep is protected, so a subclass can offer other node kinds through the same
 * loading path.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * One level of the folder chooser: a company's share folders, the user's own files or a folder's
 * children; only folders are listed, since only a folder can be chosen.
 */
public class SelectFolderFragmentPresenter<T extends ISelectFolderFragmentView> extends BasePresenter<T> implements ISelectFolderFragmentPresenter {

    /**
     * Written into root_id of every converted share folder. It is package-private so both choosers
     * mark their roots the same way.
     */
    static final String SHARE_FOLDER_FLAG = "share_folder_id_flag";

    protected KnowledgeViewData mKnowledgeViewData;
    /**
     * Protected so a subclass works on the same list. It is replaced by each load and starts empty
     * so the view can read it before any answer.
     */
    protected List<Node> mNodes = new ArrayList<>();

    public SelectFolderFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getMyFile() {
        render(mKnowledgeViewData.getMyFiles());
    }

    @Override
    public void getRootList(String companyId) {
        render(rootsAsNodes(mKnowledgeViewData, companyId));
    }

    @Override
    public void getFilesByFolderId(String folderId, int nodeType, String ids, int pageSize, int pageIndex) {
        render(mKnowledgeViewData.getNodes(folderId, nodeType, "", 0, 0));
    }

    @Override
    public List<Node> getLocalFolder() {
        return mNodes;
    }

    @Override
    public void createNormalFolder(String trim, String parentId, String companyId, String appId, int requestCode, int position) {
        // Only the name, parent and company are passed on, with null and -1 for the two other
        // fields and FOLDER as the type. The view receives the node the call emits, not one built
        // locally.
        mKnowledgeViewData.addNode(trim, parentId, companyId, null, -1, Node.NodeType.FOLDER)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        mView.onCreateNormalFolderSuccess(node);
                    }
                });
    }

    /**
     * Keeps what this chooser offers of a level: here the folders.
     */
    protected List<Node> keep(List<Node> nodes) {
        List<Node> folders = new ArrayList<>();
        // A null level yields an empty list rather than null, so the view can always iterate it.
        if (nodes == null) return folders;
        for (Node node : nodes) {
            // Files and any other node type are dropped; the order of the level is kept.
            if (node.type == Node.NodeType.FOLDER) {
                folders.add(node);
            }
        }
        return folders;
    }

    private void render(Observable<List<Node>> observable) {
        observable.compose(RxUtil.<List<Node>>common(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        // keep is called on the instance, so an override in a subclass decides
                        // what is listed.
                        mNodes = keep(nodes);
                        mView.renderList();
                    }
                });
    }

    /**
     * A company's share folders as folder nodes opening at their top level; a null or empty
     * company asks for the personal share folders.
     */
    static Observable<List<Node>> rootsAsNodes(KnowledgeViewData viewData, String companyId) {
        // The map runs on each emitted list. A null list becomes an empty one, and every share
        // folder is converted with Node.fromShareFolder before its root_id is overwritten.
        return viewData.getRootList(companyId)
                .map(new Func1<List<ShareFolder>, List<Node>>() {
                    @Override
                    public List<Node> call(List<ShareFolder> shareFolders) {
                        List<Node> nodes = new ArrayList<>();
                        if (shareFolders != null) {
                            for (ShareFolder folder : shareFolders) {
                                Node node = Node.fromShareFolder(folder);
                                // Marks a share folder's top level, as the knowledge centre does.
                                node.root_id = SHARE_FOLDER_FLAG;
                                nodes.add(node);
                            }
                        }
                        return nodes;
                    }
                });
    }
}
