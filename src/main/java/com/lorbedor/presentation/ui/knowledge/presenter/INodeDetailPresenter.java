/*
 * Contract for a node detail presenter: init with the node id, load and expose the Node, and
 * update its preview level, download and edit permissions.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

public abstract interface INodeDetailPresenter extends IPresenter {
    void init(String nodeId);

    Node getNode();

    void getNodeDetail();

    void updatePreviewPermission(int previewPermission);

    void updateDownloadPermission(boolean canDownload);

    void updateEditPermission(boolean editable);
}
