/*
 * Callbacks for a node list: render child nodes, react to the user leaving a root, and hand nodes
 * over for download.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface INodeListView extends IBaseView {
    void renderNodes(List<Node> nodes);
    void userExitRoot(Node root);
    void downloadNodes(List<Node> nodes);
}
