/*
 * Contract for browsing nodes of a type set by init. It loads a parent node's children, searches
 * and clears the search, and creates, renames, deletes, stars and moves nodes. It also fetches all
 * nodes of a folder, refreshes, and reports whether back navigation is possible.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public abstract interface INodeListPresenter extends IPresenter{
    void init(int nodeType);

    void loadNodes(Node parentNode);

    ArrayList<Node> getNodeList();

    Node prepareNode();

    void clearSearch();

    void doSearch(String key);

    void createFolder(String folderName);

    void renameNode(Node selectNode, String name);

    void deleteNode(Node node);

    void starNode(Node selectNode);

    void moveNode(String fileId, String fileKey, int fileType);

    void getAllNodesOfFolder(Node node);

    boolean canGoBack();

    void refreshNodes();

    void getUserExitRoot(String companyId);

    void initSharedClick(boolean isInit);
}
