/*
 * Callbacks a presenter uses to make its activity open the new-folder dialog and receive a created
 * folder Node.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICommonFileActivityView extends IBaseView {
    void showCreateFolderDialog();

    void onCreateNormalFolderSuccess(Node node);
}
