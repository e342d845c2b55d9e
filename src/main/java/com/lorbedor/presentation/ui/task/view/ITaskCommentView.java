/*
 * Callbacks for a paged task comment list: it shows the comment count for a task id, the task name
 * and its members. It also learns whether a user root node exists in the knowledge base.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public interface ITaskCommentView extends IBaseLoadMoreView {

    void renderCommentCount(String taskId, int count);

    void setTaskName(String taskName);

    void setMembers(ArrayList<Contact> list);

    /**
     * Nested listener that other views implement; ITaskDetailView extends it to be told when a
     * comment is deleted.
     */
    interface OnTaskCommentDeletedListener {
        void onTaskCommentDeleted();
    }

    void setOnTaskCommentDeletedListener(OnTaskCommentDeletedListener listener);

    void getUserRootExist(Boolean isKownledgeNode, Node raw);

    /**
     * Receives the outcome of sending a task reply through greenrobot EventBus.
     */
    @Subscribe
    void onSendTaskReplyResult(TaskReplyResultEvent event);
}
