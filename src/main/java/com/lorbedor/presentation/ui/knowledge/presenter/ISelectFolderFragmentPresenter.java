/*
 * Contract for a folder-picker page. It has the file picker's loading methods except
 * getLocalFolder(List), plus creating a normal folder, which also takes a request code and a list
 * position.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public abstract interface ISelectFolderFragmentPresenter extends IPresenter {
    void getMyFile();

    void getRootList(String companyId);

    void getFilesByFolderId(String companyId, int nodeType, String ids, int pageSize, int pageIndex);

    List<Node> getLocalFolder();

    void createNormalFolder(String trim, String parentId, String companyId, String appId, int requestCode, int position);
}
