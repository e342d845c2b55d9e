/*
 * Declares a load-more contract for a worksheet comment screen. It receives the worksheet name,
 * members, a count and a Node lookup result, and it registers a deletion listener.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;

import java.util.ArrayList;

public interface IWorkSheetCommentView extends IBaseLoadMoreView {

    void setWorkSheetName(String entityName);

    /**
     * The listener type is nested in ITaskCommentView, so this interface depends on that
     * task-comment interface.
     */
    void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener onTaskCommentDeletedListener);

    void setMembers(ArrayList<Contact> memberlist);

    /**
     * success is a primitive flag delivered with the Node. The interface does not say whether node
     * can be null when success is false.
     */
    void getUserRootExist(boolean success, Node node);

    void renderCount(int count);
}
