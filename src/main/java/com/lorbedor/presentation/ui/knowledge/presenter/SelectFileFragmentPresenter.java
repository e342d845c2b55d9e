/*
 * Loads one level of the file chooser from the user's own files, a company's share-folder roots or
 * a folder's children. It stores the filtered result in mNodes, which the view reads after
 * renderList. offered keeps every node that is not a FILE, and keeps a file only when there is no
 * extension list or its lower-cased extension is in that list. getLocalFolder(nodes) then marks
 * each stored node whose node_id matches one in the given selection.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.text.TextUtils;

import com.dalteza.utils.FileUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * One level of the file chooser: folders always, files only when their extension is in the
 * view's list (or when there is no list); files already chosen come back marked.
 */
public class SelectFileFragmentPresenter<T extends ISelectFileFragmentView> extends BasePresenter<T> implements ISelectFileFragmentPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Replaced whole by each load. It starts empty so the view can read it before any answer
     * arrives.
     */
    private List<Node> mNodes = new ArrayList<>();

    public SelectFileFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getMyFile() {
        render(mKnowledgeViewData.getMyFiles());
    }

    @Override
    public void getRootList(String companyId) {
        // Reuses the folder chooser's conversion, so share-folder roots arrive with root_id set to
        // SHARE_FOLDER_FLAG.
        render(SelectFolderFragmentPresenter.rootsAsNodes(mKnowledgeViewData, companyId));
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
    public List<Node> getLocalFolder(List<Node> nodes) {
        for (Node node : mNodes) {
            // Every flag is cleared first, so a node no longer in the selection comes back
            // unmarked. A null selection leaves all nodes unmarked.
            node.isSelected = false;
            if (nodes == null) continue;
            for (Node selected : nodes) {
                if (TextUtils.equals(selected.node_id, node.node_id)) {
                    node.isSelected = true;
                    break;
                }
            }
        }
        return mNodes;
    }

    private void render(Observable<List<Node>> observable) {
        observable.compose(RxUtil.<List<Node>>common(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        // The extension list is read from the view when the answer arrives, not
                        // when the request is made.
                        mNodes = offered(nodes, mView.getExtensionList());
                        mView.renderList();
                    }
                });
    }

    static List<Node> offered(List<Node> nodes, List<String> extensions) {
        List<Node> result = new ArrayList<>();
        if (nodes == null) return result;
        for (Node node : nodes) {
            // A file whose name is null or has no dot is dropped before any extension lookup. The
            // extension is lower-cased before the lookup, so only lower-case entries in the list
            // can match. With a null or empty list every file stays.
            if (node.type == Node.NodeType.FILE && extensions != null && !extensions.isEmpty()
                    && !(node.node_name != null && node.node_name.contains(".")
                    && extensions.contains(FileUtil.getFileExtension(node.node_name).toLowerCase()))) {
                continue;
            }
            result.add(node);
        }
        return result;
    }
}
