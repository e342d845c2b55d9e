/*
 * Callbacks for a paged task file list, with a result telling whether a user root node exists.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface ITaskFileView extends IBaseLoadMoreView {

    void getUserRootExist(Boolean isKownledgeNode, Node raw);
}
