/*
 * Contract for a file-picker page: load your own files, a company's root folders, or the files of
 * given folders page by page, and read the cached folder nodes.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public abstract interface ISelectFileFragmentPresenter extends IPresenter {
    void getMyFile();

    void getRootList(String companyId);

    void getFilesByFolderId(String companyId, int nodeType, String ids, int pageSize, int pageIndex);

    List<Node> getLocalFolder();

    List<Node> getLocalFolder(List<Node> nodes);
}
