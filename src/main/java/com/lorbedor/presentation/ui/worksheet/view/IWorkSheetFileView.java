/*
 * Extends the load-more view contract with one callback that pairs a nullable Boolean flag with a
 * Node.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IWorkSheetFileView extends IBaseLoadMoreView {

    void getUserRootExist(Boolean rootExist, Node node);
}
