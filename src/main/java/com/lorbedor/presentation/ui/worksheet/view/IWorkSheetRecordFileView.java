/*
 * Declares the same single callback, with an identical signature, as IWorkSheetFileView on the
 * load-more base, though the two types are not related by inheritance.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IWorkSheetRecordFileView extends IBaseLoadMoreView {

    void getUserRootExist(Boolean rootExist, Node node);
}
