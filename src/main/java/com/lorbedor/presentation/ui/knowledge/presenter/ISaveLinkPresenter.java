/*
 * Contract for saving a web link as a file: detect the page title from a URL, then save or update
 * the link file under a node.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

public abstract interface ISaveLinkPresenter extends IPresenter {
    void detectTitle(String url);

    void saveLinkFile(String fileName, String link, Node node);

    void updateLinkFile(String fileName, String shareUrl, Node node);
}
