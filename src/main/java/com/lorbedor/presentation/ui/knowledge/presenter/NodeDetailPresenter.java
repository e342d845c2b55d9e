/*
 * Holds one knowledge node for the detail screen: init stores its id, getNodeDetail fetches it,
 * caches it in mNode and renders it, and the three setters each change one share setting. Each
 * setter copies the other two settings from mNode, so updateNodeShare always receives a full
 * triple. mNode changes only after the call succeeds, and a failure redraws the screen from the
 * unchanged mNode. The setters do nothing until a fetch has succeeded.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Loads one node and changes its share permissions; each change sends the node's other two
 * permissions as they stand, and a refused change puts the last known state back on screen.
 */
public class NodeDetailPresenter<T extends INodeDetailView> extends BasePresenter<T> implements INodeDetailPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Set by init and read by getNodeDetail and updateShare, so init must come first or a null id
     * is sent.
     */
    private String mNodeId;
    /**
     * Null until the first successful fetch. Afterwards it is the last confirmed state and the
     * source of the settings a setter leaves untouched.
     */
    private Node mNode;

    public NodeDetailPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void init(String nodeId) {
        mNodeId = nodeId;
    }

    @Override
    public Node getNode() {
        return mNode;
    }

    @Override
    public void getNodeDetail() {
        mKnowledgeViewData.getNodeDetail(mNodeId)
                .compose(RxUtil.<Node>common(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed fetch leaves mNode as it was (null on a first load) and shows
                        // the empty view.
                        mView.showEmptyView();
                    }

                    @Override
                    public void onNext(Node node) {
                        mNode = node;
                        mView.renderDetail(node);
                    }
                });
    }

    @Override
    public void updatePreviewPermission(int previewPermission) {
        // Without a loaded node there is nothing to copy the other two settings from, so no
        // request is made.
        if (mNode == null) return;
        updateShare(mNode.is_downloadable, mNode.is_editable, previewPermission);
    }

    @Override
    public void updateDownloadPermission(boolean canDownload) {
        if (mNode == null) return;
        updateShare(canDownload, mNode.is_editable, mNode.visible_type);
    }

    @Override
    public void updateEditPermission(boolean editable) {
        if (mNode == null) return;
        updateShare(mNode.is_downloadable, editable, mNode.visible_type);
    }

    private void updateShare(final boolean downloadable, final boolean editable, final int visibleType) {
        mKnowledgeViewData.updateNodeShare(mNodeId, downloadable, editable, visibleType)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // mNode has not been changed yet, so rendering it puts the controls back
                        // to the last accepted values.
                        mView.renderDetail(mNode);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The values are copied in only on success, so a later setter builds on
                        // the confirmed state. Example: turning download off sends (false, old
                        // editable, old visible); if that succeeds, turning edit on then sends
                        // (false, true, old visible).
                        mNode.is_downloadable = downloadable;
                        mNode.is_editable = editable;
                        mNode.visible_type = visibleType;
                    }
                });
    }
}
