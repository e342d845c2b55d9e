/*
 * Load-more list view that is handed a node's detail and told whether folder creation is shown.
 */
package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IAppEntityFilesListView extends IBaseLoadMoreView {
    void loadNode(RootDetail rootDetail);

    void setShowCreateFolder(boolean showCreateFolder);

}
