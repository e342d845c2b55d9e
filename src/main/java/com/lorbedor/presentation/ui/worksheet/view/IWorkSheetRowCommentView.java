/*
 * Declares what a row comment screen must handle beyond the paged loading it inherits from
 * IBaseLoadMoreView: a comment count, the row name, a user existence result and a deletion
 * listener.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;

public interface IWorkSheetRowCommentView extends IBaseLoadMoreView {

    void renderCount(int count);

    void setRowName(String name);

    void getUserRootExist(boolean isExist, Node currentUser);

    void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener onTaskCommentDeletedListener);
}
