/*
 * Callbacks for a folder picker fragment: redraw the list, open the new-folder dialog and receive
 * a created folder Node.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISelectFolderFragmentView extends IBaseView {

    void renderList();

    void showCreateFolderDialog();

    void onCreateNormalFolderSuccess(Node node);
}
